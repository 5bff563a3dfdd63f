/*
 * Draws a UrlRecord's fields, choosing by index between the domain and URL section of a detail
 * view and a compact list card. The card is a column: a header row with method badge, status
 * badge, duration and formatted timestamp, then the domain, then the URL, then an optional
 * source-name chip. Every value is read straight from the record, and nothing is stored or changed
 * here. Because invoke receives a ColumnScope, whatever index 0 emits is laid out by the caller's
 * Column.
 */
package io.legado.app.ui.urlRecord

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import io.legado.app.data.entities.UrlRecord
import io.legado.app.ui.book.source.check.MethodBadge
import io.legado.app.ui.debug.TimestampFormats.formatTimestamp

/**
 * Record content: index 0 is the domain/url part of the detail dialog,
 * any other index is the card shown in the record list.
 */
class UrlRecordContent(
    private val record: UrlRecord,
    private val index: Int
) {

    @Composable
    operator fun invoke(scope: ColumnScope) {
        when (index) {
            0 -> {
                // Detail mode emits no wrapping layout, so these two items take their arrangement
                // and spacing from the caller.
                DetailRow("域名", record.domain)
                SelectableText(text = record.url, label = "完整URL")
            }
            else -> {
                // Card mode sets its own full width and 12dp inner padding. Any card background or
                // border comes from the caller.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(12.dp)
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        MethodBadge(record.method)
                        Spacer(modifier = Modifier.width(8.dp))
                        StatusBadge(record.responseCode, record.errorMsg)
                        Spacer(modifier = Modifier.width(8.dp))
                        // The duration is shown raw with a unit suffix; for example, a duration of
                        // 350 renders as 350ms.
                        Text(
                            text = "${record.duration}ms",
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodySmall
                        )
                        // The weighted spacer takes all leftover row width, which pushes the
                        // timestamp to the right edge. Without it, the timestamp would sit
                        // directly after the duration.
                        Spacer(modifier = Modifier.weight(1f))
                        Text(
                            text = formatTimestamp(record.timestamp),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                    Spacer(modifier = Modifier.height(6.dp))
                    // The domain uses a fixed ARGB literal rather than a theme color, so it stays
                    // the same across color schemes.
                    Text(
                        text = record.domain,
                        color = Color(0xFF009688),
                        fontWeight = FontWeight.Medium,
                        style = MaterialTheme.typography.titleSmall
                    )
                    Spacer(modifier = Modifier.height(2.dp))
                    // The URL is capped at two lines with an ellipsis, which keeps card height
                    // bounded for long query strings.
                    Text(
                        text = record.url,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = MaterialTheme.typography.bodySmall
                    )
                    // Reading the property once into a local gives a stable non-null String for
                    // the chip inside the check.
                    val sourceName = record.sourceName
                    // Records without a source name get neither the chip nor its 6dp gap, so the
                    // card ends right after the URL.
                    if (sourceName != null) {
                        Spacer(modifier = Modifier.height(6.dp))
                        // The chip background is the text color at 15% alpha, which gives a tinted
                        // label whose hue matches its text.
                        Surface(
                            shape = RoundedCornerShape(4.dp),
                            color = Color(0xFFFF9800).copy(alpha = 0.15f)
                        ) {
                            Text(
                                text = sourceName,
                                modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
                                color = Color(0xFFFF9800),
                                style = MaterialTheme.typography.labelSmall
                            )
                        }
                    }
                }
            }
        }
    }
}
