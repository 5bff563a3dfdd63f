/*
 * Shows one book's reading history from the view model's current state. Sessions and records are
 * picked by exact name and author. The repository groups the sessions by day and sums each day,
 * and each day becomes a card listing its sessions by clock time.
 */
package io.legado.app.ui.book.readRecord

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import io.legado.app.data.repository.ReadRecordRepository
import io.legado.app.data.repository.ReadRecordRepository.duration
import io.legado.app.ui.book.readRecord.components.formatDuration
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** One book's reading: its total, then its sessions by day, each day with its total. */
@Composable
fun ReadRecordDetail(bookName: String, bookAuthor: String, viewModel: ReadRecordViewModel, modifier: Modifier = Modifier) {
    val state = viewModel.uiState.value
    // Matching is exact on both name and author, unlike the main screen's name search, which
    // ignores case.
    val sessions = state.sessions.filter { it.bookName == bookName && it.bookAuthor == bookAuthor }
    val days = ReadRecordRepository.groupByDay(sessions)
    val totals = ReadRecordRepository.dayTotals(days)
    val clock = SimpleDateFormat("HH:mm", Locale.getDefault())
    LazyColumn(modifier.fillMaxSize()) {
        item {
            // The total adds readTime over every record of this book, which may span several
            // devices, while the day and session counts come from sessions.
            val readTime = state.records.filter { it.bookName == bookName && it.bookAuthor == bookAuthor }.sumOf { it.readTime }
            Text(
                "累计阅读 ${formatDuration(readTime)} · ${days.size} 天 · ${sessions.size} 次",
                Modifier.padding(16.dp), style = MaterialTheme.typography.titleMedium
            )
        }
        // When no session matches, only the empty-text row shows; the total row above always
        // shows.
        if (days.isEmpty()) item { Text("暂无阅读记录", Modifier.padding(16.dp)) }
        // Each day is keyed by its date; a day with no entry in totals shows a zero total.
        items(days, key = { it.date }) { day ->
            Card(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp)) {
                Column(Modifier.padding(12.dp)) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(day.date, fontWeight = FontWeight.Bold)
                        Spacer(Modifier.weight(1f))
                        Text("共${formatDuration(totals[day.date] ?: 0L)}", color = MaterialTheme.colorScheme.primary)
                    }
                    day.sessions.forEach {
                        Row(Modifier.fillMaxWidth().padding(top = 4.dp)) {
                            // Start and end are formatted to hours and minutes only, so a session
                            // across midnight reads as, say, 23:40 - 00:15.
                            Text("${clock.format(Date(it.startTime))} - ${clock.format(Date(it.endTime))}", Modifier.weight(1f))
                            Text(formatDuration(it.duration), style = MaterialTheme.typography.bodySmall)
                        }
                    }
                }
            }
        }
    }
}
