/*
 * Adds one list row per book source to a lazy list, giving every row the same click callback,
 * selection and time range.
 */
package io.legado.app.ui.book.source.check

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import io.legado.app.data.entities.BookSource

/**
 * 检查源的内容
 */
class CheckSourceListContent(
    private val sources: List<BookSource>,
    private val itemContent: (Any?) -> Unit,
    private val selected: Set<String>,
    private val startTime: Long,
    private val endTime: Long
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        // The argument must be a LazyListScope; any other value throws ClassCastException.
        val scope = p1 as LazyListScope
        // Rows are keyed by bookSourceUrl, so the urls in sources must be unique.
        scope.items(sources, key = { it.bookSourceUrl }) { source ->
            CheckSourceItem(source, itemContent, selected, startTime, endTime)
        }
    }
}
