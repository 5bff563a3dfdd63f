/*
 * Holds one section of a KF8 book: its index, the skeleton and fragments it is built from, its
 * length figures and the href it is reached by, plus a link to the following section. Equality,
 * hashing and the string form cover every constructor value and that link, so two sections compare
 * equal only when the sections chained after them also compare equal.
 */
package mobi.welrolor

@Suppress("EqualsWithHashCodeExist")
class KF8Section(
    val index: Int,
    val skeleton: Kf8Skeleton,
    val frags: List<Fragment>,
    val fragEnd: Int,
    val length: Int,
    val totalLength: Int,
    val href: String,
) {
    /**
     * Not a constructor parameter, so it starts null and is set only after this object exists.
     */
    var next: KF8Section? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is KF8Section) return false

        if (index != other.index) return false
        if (skeleton != other.skeleton) return false
        if (frags != other.frags) return false
        if (fragEnd != other.fragEnd) return false
        if (length != other.length) return false
        if (totalLength != other.totalLength) return false
        if (href != other.href) return false
        // Calls equals on the linked section, which compares its own next in turn, walking both
        // chains to their ends.
        if (next != other.next) return false

        return true
    }

    override fun hashCode(): Int {
        var result = index
        result = 31 * result + skeleton.hashCode()
        result = 31 * result + frags.hashCode()
        result = 31 * result + fragEnd
        result = 31 * result + length
        result = 31 * result + totalLength
        result = 31 * result + href.hashCode()
        // Hashes the linked section recursively, so changing any later link in the chain changes
        // this hash.
        result = 31 * result + (next?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "KF8Section(index=$index, skeleton=$skeleton, frags=$frags, fragEnd=$fragEnd, length=$length, " +
            "totalLength=$totalLength, href=$href, next=$next)"

}
