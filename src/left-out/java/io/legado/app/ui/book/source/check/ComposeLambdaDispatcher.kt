/*
 * Maps a numeric type code, fixed at construction, to one display action on the captured object,
 * such as a check summary, a ping or debug row, a highlighted text card, or a download filter
 * label with a count badge. The captured value must have the type its code expects, or the cast
 * throws. flags is the badge count for code 8 and extra top padding in the fallback branch.
 */
package io.legado.app.ui.book.source.check

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Badge
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.compose.ui.text.AnnotatedString
import io.legado.app.data.entities.BookSource
import io.legado.app.data.entities.RssSource
import io.legado.app.ui.debug.PingResult
import io.legado.app.ui.debug.pingResultItem
import io.legado.app.ui.debug.HighlightCard
import io.legado.app.ui.debuglog.DebugFloatingBallContent
import io.legado.app.ui.debuglog.components.BookSourceStatus
import io.legado.app.ui.debuglog.components.RssSourceStatus
import io.legado.app.ui.debuglog.components.ExecutionStepRow
import io.legado.app.ui.debuglog.components.RuleExecutionRow
import io.legado.app.ui.download.DownloadFilter
import io.legado.app.ui.download.CountBadgeContent
import io.legado.app.ui.urlRecord.ActiveFilterChips
import io.legado.app.ui.urlRecord.UrlRecordViewModel
import app.flow.RssExecutionRecord
import app.flow.RssRuleExecutionRecord

class ComposeLambdaDispatcher(
    private val captured: Any,
    private val flags: Int,
    private val type: Int,
) : (Any?, Any?) -> Any? {

    /**
     * p1 is never read, and p2 is read only in the padding branch, which also returns it.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Every code outside 0 to 9, negatives included, reaches the padding branch. There the top
        // padding becomes the status bar inset plus flags, so an inset of 24 with flags 8 gives
        // 32. Left, right and bottom keep their current values.
        return when (type) {
            // Codes 0 to 7 and 9 each pass the cast object straight to one display call.
            0 ->  CheckSummary(captured as CheckStatistics)
            1 ->  pingResultItem(captured as PingResult)
            2 ->  HighlightCard(captured as AnnotatedString)
            3 ->  (captured as DebugFloatingBallContent).Content()
            4 ->  BookSourceStatus(captured as BookSource)
            5 ->  RssSourceStatus(captured as RssSource)
            6 ->  ExecutionStepRow(captured as RssExecutionRecord)
            7 ->  RuleExecutionRow(captured as RssRuleExecutionRecord)
            8 ->  (captured as DownloadFilter).let { filter ->
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    Text(filter.label, style = MaterialTheme.typography.bodySmall)
                    // A count of zero or less shows the label alone, with no spacer or badge.
                    if (flags > 0) {
                        Spacer(Modifier.width(4.dp))
                        Badge(containerColor = MaterialTheme.colorScheme.primary) {
                            CountBadgeContent(flags)
                        }
                    }
                }
            }
            9 ->  ActiveFilterChips(captured as UrlRecordViewModel)
            else ->  (captured as ViewGroup).updatePadding(
                top = (p2 as WindowInsetsCompat).getInsets(WindowInsetsCompat.Type.statusBars()).top + flags,
                left = captured.paddingLeft,
                right = captured.paddingRight,
                bottom = captured.paddingBottom
            ).let { p2 }
        }
    }
}
