/*
 * Fills a lazy list with one entry per item. Keys come from ItemKeyLambda over the selector,
 * content types come from NullItemKey, and each row's content comes from ResultItemContent, which
 * holds the items, the selected id and the four item callbacks.
 */
package io.legado.app.ui.book.source.check

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance

import io.legado.app.ui.book.read.config.ItemKeySelector

// 列表项作用域：转发到 LazyListScope.items，传入条目及回调，不做业务。
class ResultListScope(
    val items: List<BackupSummaryItemLike>,
    val selectedId: Long,
    val onItemClick: (BackupSummaryItemLike) -> Unit,
    val onItemLongClick: (BackupSummaryItemLike) -> Unit,
    val onItemSwitch: (BackupSummaryItemLike) -> Unit,
    val onItemDelete: (BackupSummaryItemLike) -> Unit,
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        val keyOf = ItemKeySelector(17)
        val contentType = NullItemKey
        // count comes from the same items list that the key lambda indexes, so every index it
        // receives is valid.
        scope.items(
            count = items.size,
            key = ItemKeyLambda(keyOf, items),
            contentType = ItemContentTypeLambda(contentType, items),
            itemContent = composableLambdaInstance(
                -632812321, true,
                ResultItemContent(
                    items,
                    selectedId,
                    onItemClick,
                    onItemLongClick,
                    onItemSwitch,
                    onItemDelete,
                ),
            ),
        )
    }
}
