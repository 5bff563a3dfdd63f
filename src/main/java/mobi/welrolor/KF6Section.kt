/*
 * Describes one KF6 section by href, index, start and end positions and length, plus a link to the
 * following section. Equality, hashing and the string form include that link, so they walk the
 * whole chain that follows.
 */
package mobi.welrolor

@Suppress("EqualsWithHashCodeExist")
class KF6Section(
    val href: String,
    val index: Int,
    val start: Int,
    val end: Int,
    val length: Int,
) {
    /**
     * Not a constructor parameter, so it starts null and is set only after this object exists.
     */
    var next: KF6Section? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is KF6Section) return false

        if (index != other.index) return false
        if (start != other.start) return false
        if (end != other.end) return false
        if (length != other.length) return false
        if (href != other.href) return false
        // Calls equals on the linked section, which compares its own next in turn.
        if (next != other.next) return false

        return true
    }

    override fun hashCode(): Int {
        var result = index
        result = 31 * result + start
        result = 31 * result + end
        result = 31 * result + length
        result = 31 * result + href.hashCode()
        result = 31 * result + (next?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "KF6Section(index=$index, start=$start, end=$end, length=$length, href=$href, next=$next)"

}
