package io.legado.app.ui.book.readRecord

import io.legado.app.data.entities.readRecord.ReadRecord
import io.legado.app.data.entities.readRecord.ReadRecordSession
import io.legado.app.ui.book.readRecord.components.ReadRecordData
import java.time.LocalDate

/** How the records are shown: by day, session by session, latest read first, longest read first. */
enum class ReadRecordFilter { AGGREGATE, TIMELINE, LATEST, READ_TIME }

/** What the reading record screen shows; the view model derives it from its states. */
data class ReadRecordUiState(
    val records: List<ReadRecord> = emptyList(),
    val sessions: List<ReadRecordSession> = emptyList(),
    val filter: ReadRecordFilter = ReadRecordFilter.AGGREGATE,
    val searchQuery: String? = null,
    val selectedDate: LocalDate? = null,
    val heatmapMode: ReadRecordData = ReadRecordData.COUNT,
    val isSelectionMode: Boolean = false,
    val selectedKeys: Set<Triple<String, String, String>> = emptySet(),
    val isRecordExpanded: Boolean = false,
) {
    /**
     * Another name for selectedKeys; both return the same set.
     */
    val selected get() = selectedKeys
}
