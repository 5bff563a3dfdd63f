/*
 * Turns an item list plus a per-item content-type function into a lookup by index.
 */
package io.legado.app.ui.upload

/**
 * 按索引取出列表元素后映射其 contentType
 */
class ContentTypeIndexMapper<T, R>(
    private val contentType: (T) -> R,
    private val items: List<T>,
) : (Int) -> R {
    /**
     * An index outside the list throws IndexOutOfBoundsException.
     */
    override fun invoke(index: Int): R = contentType(items[index])
}
