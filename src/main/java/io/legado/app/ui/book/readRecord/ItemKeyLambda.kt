/*
 * Maps an index in the list to the key of the item at that index, converting any Number argument
 * to Int; an index outside items throws.
 */
package io.legado.app.ui.book.readRecord

/**
 * 按下标取列表项的 key
 */
class ItemKeyLambda(private val key: (Any?) -> Any?, private val items: List<*>) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return invoke((p1 as Number).toInt())
    }

    fun invoke(index: Int): Any? {
        return key.invoke(items[index])
    }
}
