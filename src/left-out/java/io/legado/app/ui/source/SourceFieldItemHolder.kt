/*
 * Wraps one SourceFieldItem as a list entry. Equality, hash code and string form all come from the
 * wrapped item.
 */
package io.legado.app.ui.source

class SourceFieldItemHolder(
    val field: SourceFieldItem,
) : SearchListItem() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SourceFieldItemHolder) return false
        if (field != other.field) return false
        return true
    }

    override fun hashCode(): Int {
        return field.hashCode()
    }

    override fun toString(): String {
        return "Item(field=$field)"
    }
}
