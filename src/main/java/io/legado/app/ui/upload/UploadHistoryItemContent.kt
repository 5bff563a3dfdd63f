/*
 * Renders the history entry at an index as a HistoryCard, binding the delete and copy callbacks to
 * that entry.
 */
package io.legado.app.ui.upload

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import io.legado.app.data.entities.UploadHistoryWithRule

/**
 * 上传历史列表项内容，用 remember 缓存删除与复制回调。
 */
@Composable
fun LazyItemScope.UploadHistoryItemContent(
    index: Int,
    items: List<UploadHistoryWithRule>,
    onDelete: (UploadHistoryWithRule) -> Unit,
    onCopy: (UploadHistoryWithRule) -> Unit,
) {
    // The index must lie within items, otherwise this throws.
    val history = items[index]
    // Keyed on both the callback and the entry, so the bound lambda is rebuilt only when either
    // one changes.
    val onDelete = remember(onDelete, history) { { onDelete(history) } }
    val onCopy = remember(onCopy, history) { { onCopy(history) } }
    UploadHistoryCard.HistoryCard(
        history = history,
        onDelete = onDelete,
        onCopyClick = onCopy,
    )
}
