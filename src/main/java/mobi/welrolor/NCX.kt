/*
 * Represents one table-of-contents entry: its index and label, an optional offset, size and
 * heading level, a position list, and links by index to its parent and its first and last child.
 * Child indexes are held in a separate mutable list that is set after construction. Equality,
 * hashing and the string form cover every field, including that list.
 */
package mobi.welrolor

@Suppress("EqualsWithHashCodeExist")
internal class NCX(
    val index: Int,
    val offset: Int?,
    val size: Int?,
    val label: String,
    val headingLevel: Int?,
    val pos: List<Int>?,
    val parent: Int?,
    val firstChild: Int?,
    val lastChild: Int?,
) {
    /**
     * Null until assigned. Because it takes part in equals and hashCode, adding a child changes
     * the entry's hash, which matters while the entry is kept in a hash-based set or map.
     */
    var children: ArrayList<Int>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NCX) return false
        if (index != other.index) return false
        if (offset != other.offset) return false
        if (size != other.size) return false
        if (label != other.label) return false
        if (headingLevel != other.headingLevel) return false
        // Lists are compared element by element, not by identity.
        if (pos != other.pos) return false
        if (parent != other.parent) return false
        if (firstChild != other.firstChild) return false
        if (lastChild != other.lastChild) return false
        if (children != other.children) return false
        return true
    }

    override fun hashCode(): Int {
        var result = index
        // Null Int fields hash as 0, so a null offset and an offset of 0 add the same amount here;
        // equals still tells them apart.
        result = 31 * result + (offset ?: 0)
        result = 31 * result + (size ?: 0)
        result = 31 * result + label.hashCode()
        result = 31 * result + (headingLevel ?: 0)
        result = 31 * result + (pos?.hashCode() ?: 0)
        result = 31 * result + (parent ?: 0)
        result = 31 * result + (firstChild ?: 0)
        result = 31 * result + (lastChild ?: 0)
        result = 31 * result + (children?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "NCX(index=$index, offset=$offset, size=$size, label=$label, headingLevel=$headingLevel, pos=$pos, " +
            "parent=$parent, firstChild=$firstChild, lastChild=$lastChild, children=$children)"
}
