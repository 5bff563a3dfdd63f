/*
 * Renders the timeline day at index i as a header, giving RecordDayHeader its date, its sessions,
 * the day's total looked up by date and the shared per-session duration map.
 */
package io.legado.app.ui.book.readRecord

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import io.legado.app.data.entities.readRecord.ReadRecordTimelineDay

class RecordDayItem(
    private val items: List<ReadRecordTimelineDay>,
    private val dayTotalDurationMap: Map<String, Long>,
    private val sessionDurationMap: Map<Triple<String, String, String>, Long>,
) {
    @Composable
    operator fun LazyItemScope.invoke(i: Int) {
        val day = items[i]
        val date = day.date
        val sessions = day.sessions
        // Dates missing from the map get a total of zero.
        val totalDuration = dayTotalDurationMap[day.date] ?: 0L
        RecordDayHeader(date, sessions, totalDuration, sessionDurationMap)
    }
}
