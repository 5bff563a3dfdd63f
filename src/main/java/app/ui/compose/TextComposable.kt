/*
 * Small composable text helpers for labels, dialog messages, previews, code and truncated source
 * details, plus one non-UI function. That function builds an update lambda for a stored concurrent
 * record. Each composable renders its argument directly with no state of its own. The exception is
 * ScrollablePreviewText, which remembers a scroll state.
 */
package app.ui.compose

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.ui.common.pageSecondaryTextColor

import io.legado.app.R
import io.legado.app.model.analyzeRule.AnalyzeUrl

@Composable
fun WarningLabel(text: String) {
    // The color is a fixed ARGB value rather than a theme color, so it stays the same in light and
    // dark themes.
    Text(
        text = text,
        modifier = Modifier.padding(horizontal = 8.dp, vertical = 2.dp),
        color = Color(0xFFFF9800),
        style = MaterialTheme.typography.labelSmall
    )
}

@Composable
fun BadgeLabel(text: String) {
    Text(
        text = text,
        modifier = Modifier.padding(horizontal = 8.dp, vertical = 2.dp),
        color = MaterialTheme.colorScheme.onPrimaryContainer,
        style = MaterialTheme.typography.labelSmall
    )
}

@Composable
fun FilterLabel(text: String) {
    Text(
        text = text, 
        modifier = Modifier.padding(horizontal = 8.dp, vertical = 3.dp),
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.labelSmall
    )
}

@Composable
fun DialogMessage(message: String) {
    Text(text = message)
}

@Composable
fun ClearConfirmMessage(name: String) {
    Text(text = "确定要清理 \"$name\" 吗？此操作不可撤销。")
}

/**
 * Builds the update applied to a stored concurrent record for the given rate,
 * written either as "limit/interval" or as a single interval.
 * An unparsable or non-positive rate keeps the existing record.
 */
fun concurrentRecordUpdater(concurrentRate: String): (String, AnalyzeUrl.ConcurrentRecord?) -> AnalyzeUrl.ConcurrentRecord? =
    { _, record ->
        var result = record
        try {
            // If there is no slash, indexOf gives -1. A leading slash, as in "/5", gives 0 and
            // falls to the single-number branch. There toInt fails on "/5" and the record is kept.
            val index = concurrentRate.indexOf("/")
            if (index > 0) {
                // For "3/1000" this gives limit 3 and interval 1000.
                val limit = concurrentRate.take(index).toInt()
                val interval = concurrentRate.substring(index + 1).toInt()
                if (limit <= 0 || interval <= 0) {
                    // Throwing reuses the catch below, so a zero or negative part leaves the
                    // existing record unchanged.
                    throw NumberFormatException()
                }
                // The existing record's time and frequency are carried over. With no record, time
                // starts at now and frequency at 0.
                result = AnalyzeUrl.ConcurrentRecord(
                    record?.time ?: System.currentTimeMillis(),
                    limit,
                    interval,
                    record?.frequency ?: 0
                )
            } else if (concurrentRate.toInt() > 0) {
                // A bare positive number such as "500" means one request per 500. Zero or a
                // negative number matches neither branch and keeps the record.
                result = AnalyzeUrl.ConcurrentRecord(
                    record?.time ?: System.currentTimeMillis(),
                    1,
                    concurrentRate.toInt(),
                    record?.frequency ?: 0
                )
            }
        } catch (e: NumberFormatException) {
            // invalid rate: the existing record is kept
        }
        result
    }

@Composable
fun SelectableText(text: String) {
    // SelectionContainer lets the user select and copy the text inside it.
    SelectionContainer {
        Text(
            text = text,
            modifier = Modifier.padding(8.dp),
            style = MaterialTheme.typography.bodySmall
        )
    }
}

@Composable
fun ScrollablePreviewText(text: String) {
    // With horizontalScroll the text gets unbounded width, so lines break only at newline
    // characters and scroll sideways.
    Text(
        text = text,
        modifier = Modifier.horizontalScroll(rememberScrollState()),
        style = MaterialTheme.typography.bodySmall
    )
}

@Composable
fun CodeBlockText(text: String) {
    Text(
        text = text,
        modifier = Modifier.padding(8.dp),
        style = MaterialTheme.typography.bodySmall.copy(fontFamily = FontFamily.Monospace)
    )
}

@Composable
fun DeleteConfirmMessage(name: String) {
    // Reusing DialogMessage gives delete confirmations the same plain style as other dialog text.
    DialogMessage("确定要删除 \"$name\" 吗？")
}

@Composable
fun CheckSourceTitle(summary: String) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The size and weight override the titleLarge values while keeping the rest of that style.
        Text(
            text = stringResource(R.string.check_book_source),
            style = MaterialTheme.typography.titleLarge.copy(
                fontSize = 20.sp,
                fontWeight = FontWeight.Medium
            )
        )
        Text(
            text = summary,
            color = pageSecondaryTextColor(),
            style = MaterialTheme.typography.labelMedium
        )
    }
}

@Composable
fun HostText(uri: String) {
    // take(20) keeps at most the first 20 characters, with no ellipsis added. Shorter strings are
    // shown whole.
    Text(text = "域名: " + uri.take(20))
}

@Composable
fun SourceText(source: String) {
    Text(text = "来源: " + source.take(15))
}

@Composable
fun SearchText(query: String) {
    Text(text = "搜索: " + query.take(10))
}

@Composable
fun SingleLineText(text: String) {
    // The ellipsis is placed by layout at the available width, not at a fixed character count.
    Text(
        text = text,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis
    )
}

@Composable
fun TruncatedText(text: String) {
    // A 17-character text shows its first 15 characters followed by "...". A text of exactly 15
    // characters shows unchanged.
    Text(
        text = text.take(15) + if (text.length > 15) "..." else "",
        maxLines = 1
    )
}

@Composable
fun MethodLabel(method: String) {
    Text(text = "方法: $method")
}

@Composable
fun UriDetailItem(uri: String) {
    Text(text = uri)
}
