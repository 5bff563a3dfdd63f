package io.legado.app.ui.book.readRecord

/** Resolves the lazy-list key of the item at a given index. */
class ItemKeyLookup(
    private val key: (Any) -> Any?,
    private val items: List<Any>,
) : (Int) -> Any? {
    /**
     * The index must fall within items, or an IndexOutOfBoundsException is thrown.
     */
    override fun invoke(index: Int): Any? = key(items[index])
}
