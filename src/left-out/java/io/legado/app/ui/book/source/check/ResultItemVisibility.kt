/*
 * Builds one animated result row: for each of four slot callbacks it keeps a remembered
 * no-argument wrapper tied to the current result, and rebuilds that wrapper only when the slot or
 * the result changes. It then passes all four wrappers, with the result and its id, to ResultItem.
 * The remember blocks read composer slots in sequence, so their number and order must stay the
 * same between recompositions.
 */
package io.legado.app.ui.book.source.check

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

// AnimatedVisibility 内容：记住四个绑定当前结果的回调，并绘制该结果项。
class ResultItemVisibility(
    val result: BackupSummaryItemLike,
    val resultId: Long,
    val slotTitle: (BackupSummaryItemLike) -> Unit,
    val slotIcon: (BackupSummaryItemLike) -> Unit,
    val slotAction: (BackupSummaryItemLike) -> Unit,
    val slotBody: (BackupSummaryItemLike) -> Unit,
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        // Tracing is opt-in, and this start must pair with the traceEventEnd at the bottom.
        if (isTraceInProgress()) {
            traceEventStart(
                -769844611, changed, -1,
                "io.legado.app.ui.book.source.check.ResultList.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CheckSourceScreen.kt:1029)"
            )
        }
        val key0 = slotTitle
        // This uses plain or, not ||, so both changed checks run every time; each one records its
        // argument in the composer, and skipping one would shift the slots that later reads
        // expect.
        val changed0 = composer.changed(key0) or composer.changed(result)
        var card0 = composer.rememberedValue()
        // Empty means nothing was stored yet, as on first composition, so a wrapper is built then
        // even if nothing changed.
        if (changed0 || card0 == Composer.Empty) {
            card0 = ComposeNodeFactory(key0, result, 0)
            composer.updateRememberedValue(card0)
        }
        val titleCallback = card0 as () -> Unit
        val key1 = slotIcon
        val changed1 = composer.changed(key1) or composer.changed(result)
        var card1 = composer.rememberedValue()
        if (changed1 || card1 == Composer.Empty) {
            card1 = ComposeNodeFactory(key1, result, 1)
            composer.updateRememberedValue(card1)
        }
        val iconCallback = card1 as () -> Unit
        val key2 = slotAction
        val changed2 = composer.changed(key2) or composer.changed(result)
        var card2 = composer.rememberedValue()
        if (changed2 || card2 == Composer.Empty) {
            card2 = ComposeNodeFactory(key2, result, 2)
            composer.updateRememberedValue(card2)
        }
        val actionCallback = card2 as () -> Unit
        val key3 = slotBody
        val changed3 = composer.changed(key3) or composer.changed(result)
        var card3 = composer.rememberedValue()
        if (changed3 || card3 == Composer.Empty) {
            card3 = ComposeNodeFactory(key3, result, 3)
            composer.updateRememberedValue(card3)
        }
        val bodyCallback = card3 as () -> Unit
        // The trailing 0 passes no changed bits, so ResultItem compares its parameters itself.
        ResultItem(
            result,
            resultId,
            titleCallback,
            iconCallback,
            actionCallback,
            bodyCallback,
            composer,
            0,
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
