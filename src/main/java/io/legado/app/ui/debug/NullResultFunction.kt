package io.legado.app.ui.debug

/** Function that ignores its argument and always returns null. */
object NullResultFunction : (Any?) -> Nothing? {
    /**
     * The input is never read and the result is always null.
     */
    override fun invoke(input: Any?): Nothing? {
        return null
    }
}
