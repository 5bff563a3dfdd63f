/*
 * A single shared instance, so every list can reuse it.
 */
package io.legado.app.ui.book.source.check

// 列表项 contentType：对任何条目都返回 null。
object NullItemKey : (Any?) -> Any? {

    override fun invoke(item: Any?): Any? = null
}
