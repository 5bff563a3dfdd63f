/*
 * A shared callback that ignores its argument and always returns null.
 */
package io.legado.app.ui.book.readRecord

/**
 * 始终返回 null 的回调
 */
object NullResultLambda : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return null
    }
}
