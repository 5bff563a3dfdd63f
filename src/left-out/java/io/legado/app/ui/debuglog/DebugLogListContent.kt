/*
 * Fills a lazy list scope with one item per entry of the stored list, choosing one of two setups
 * by kind. Kind 0 keys each item through `ListItemKeyProvider` and renders it with
 * `LogListItemContent`. Every other kind passes no key, derives a content type per index, and
 * renders with `UploadHistoryItemContent`. Both setups forward the same item and header callbacks
 * to the per-item composable.
 */
package io.legado.app.ui.debuglog

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import io.legado.app.ui.upload.ContentTypeIndexMapper
import io.legado.app.ui.upload.NullValueFunction
import io.legado.app.ui.upload.UploadHistoryItemContent

class DebugLogListContent(
    @JvmField val items: List<Any?>,
    @JvmField val itemContent: Function1<Any?, Any?>,
    @JvmField val headerContent: Function1<Any?, Any?>,
    @JvmField val kind: Int,
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        when (kind) {
            0 -> {
                val list = items
                // One list instance feeds the count, the key provider and the item content, so
                // every index they receive lies within its size.
                scope.items(
                    count = list.size,
                    key = ListItemKeyProvider(list, 0),
                    itemContent = composableLambdaInstance(
                        -213217428, true, LogListItemContent(
                            list, 0, itemContent, headerContent
                        )
                    )
                )
            }
            else -> {
                val list = items
                // With null keys, items are identified by position alone. The content type limits
                // reuse of item compositions to items of the same type.
                scope.items(
                    count = list.size,
                    key = null,
                    contentType = ContentTypeIndexMapper(
                        index = NullValueFunction,
                        items = list
                    ),
                    itemContent = composableLambdaInstance(
                        -632812321, true, UploadHistoryItemContent(
                            list, itemContent, headerContent
                        )
                    )
                )
            }
        }
    }
}
