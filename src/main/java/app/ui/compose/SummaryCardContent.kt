/*
 * Lays out the reading summary: a text column with total reading time, record count and the name
 * from the first of latestRecords, with the caller's book stack to its right.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import io.legado.app.data.entities.readRecord.ReadRecord

/** Inside of the reading summary card: total time and record count beside the stack of covers. */
@Composable
fun SummaryCardContent(
    bookStackView: @Composable () -> Unit,
    contentColor: Color,
    readTimeString: String,
    count: Int,
    latestRecords: List<ReadRecord>,
) {
    // Pads all sides by 16dp and centers the text column and the stack vertically against each
    // other.
    Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) gives the text column all the width the spacer and book stack leave, so the
        // stack keeps its own size at the end.
        Column(Modifier.weight(1f)) {
            Text("累计阅读", color = contentColor.copy(alpha = 0.8f), style = MaterialTheme.typography.bodyMedium)
            Text(readTimeString, color = contentColor, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.headlineSmall)
            Text("共 $count 条阅读记录", color = contentColor.copy(alpha = 0.8f), style = MaterialTheme.typography.bodySmall)
            // Only the first record is shown, on one line cut with an ellipsis. With an empty list
            // the line is left out.
            latestRecords.firstOrNull()?.let {
                Text(
                    "最近阅读：${it.bookName}", color = contentColor.copy(alpha = 0.8f),
                    style = MaterialTheme.typography.bodySmall, maxLines = 1, overflow = TextOverflow.Ellipsis
                )
            }
        }
        // Keeps a fixed 12dp gap between the text and the stack.
        Spacer(Modifier.width(12.dp))
        // Drawn by the caller's lambda, so its content and size are the caller's own.
        bookStackView()
    }
}
