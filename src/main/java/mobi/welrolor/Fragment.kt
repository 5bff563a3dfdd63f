/*
 * Describes one fragment by selector, insert offset, index, offset and length, with value equality
 * over all five fields.
 */
package mobi.welrolor

class Fragment(
    val selector: String,
    val insertOffset: Int,
    val index: Int,
    val offset: Int,
    val length: Int,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Fragment) return false

        if (insertOffset != other.insertOffset) return false
        if (selector != other.selector) return false
        if (index != other.index) return false
        if (offset != other.offset) return false
        if (length != other.length) return false

        return true
    }

    /**
     * Combines the same five fields that equals checks, so equal fragments hash alike; because
     * fragments sit in KF8Section.frags, this also feeds that list's hash.
     */
    override fun hashCode(): Int {
        var result = insertOffset
        result = 31 * result + selector.hashCode()
        result = 31 * result + index
        result = 31 * result + offset
        result = 31 * result + length
        return result
    }

    override fun toString(): String =
        "Fragment(insertOffset=$insertOffset, selector=$selector, index=$index, offset=$offset, length=$length)"
}
