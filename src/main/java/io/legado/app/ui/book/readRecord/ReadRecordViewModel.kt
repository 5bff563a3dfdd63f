/*
 * Holds the reading record screen's state as Compose states and rebuilds one ReadRecordUiState
 * from them. The records and sessions lists are fetched on the IO dispatcher and replaced together
 * by reload. reload runs at construction and again after a delete or a save. Filter, search text,
 * selected day, heatmap mode and selection are public states that the screen sets directly or
 * through the methods below. The selection is stored as a list of key triples and exposed as a set
 * through selectedKeys.
 */
package io.legado.app.ui.book.readRecord

import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.legado.app.data.entities.readRecord.ReadRecord
import io.legado.app.data.entities.readRecord.ReadRecordSession
import io.legado.app.data.repository.ReadRecordRepository
import io.legado.app.data.repository.ReadRecordSupplier
import io.legado.app.ui.book.readRecord.components.ReadRecordData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.time.LocalDate

class ReadRecordViewModel : ViewModel() {

    val repository = ReadRecordRepository

    private val records = mutableStateOf<List<ReadRecord>>(emptyList())
    private val sessions = mutableStateOf<List<ReadRecordSession>>(emptyList())
    val filter = mutableStateOf(ReadRecordFilter.AGGREGATE)
    val searchQuery = mutableStateOf("")
    val selectedDate = mutableStateOf<LocalDate?>(null)
    val heatmapMode = mutableStateOf(ReadRecordData.COUNT)
    val isSelectionMode = mutableStateOf(false)
    val selectedRecords = mutableStateOf<List<Triple<String, String, String>>>(emptyList())
    /**
     * This set view serves membership checks, and it is recomputed only when selectedRecords
     * changes.
     */
    val selectedKeys: State<Set<Triple<String, String, String>>> = derivedStateOf { selectedRecords.value.toSet() }

    /**
     * Reading each .value inside derivedStateOf registers that state, so a change to any of them
     * produces a new ReadRecordUiState.
     */
    val uiState: State<ReadRecordUiState> = derivedStateOf {
        ReadRecordUiState(
            records = records.value, sessions = sessions.value, filter = filter.value,
            searchQuery = searchQuery.value, selectedDate = selectedDate.value,
            heatmapMode = heatmapMode.value, isSelectionMode = isSelectionMode.value,
            selectedKeys = selectedKeys.value,
        )
    }

    init {
        reload()
    }

    fun reload() {
        viewModelScope.launch {
            // Both fetches run in one IO block, and the two states are written only after both
            // have returned, back on the launching dispatcher.
            val (allRecords, allSessions) = withContext(Dispatchers.IO) {
                @Suppress("UNCHECKED_CAST")
                (ReadRecordSupplier().invoke() as List<ReadRecord>) to repository.getAllSessions()
            }
            records.value = allRecords
            sessions.value = allSessions
        }
    }

    suspend fun getChapterTitle(bookName: String, bookAuthor: String): String =
        withContext(Dispatchers.IO) { repository.getChapterTitle(bookName, bookAuthor) }

    fun updateSearchQuery(query: String) {
        searchQuery.value = query
    }

    /** Steps to the next display mode, back to the first after the last. */
    fun switchFilter() {
        val values = ReadRecordFilter.entries
        // Stepping wraps by ordinal: READ_TIME has ordinal 3, and (3 + 1) % 4 = 0 gives AGGREGATE.
        filter.value = values[(filter.value.ordinal + 1) % values.size]
    }

    fun toggleSelection(key: Triple<String, String, String>) {
        val keys = selectedRecords.value
        // A key is appended only when it is absent, so toggling never creates duplicates, and
        // removal drops the single existing copy.
        selectedRecords.value = if (key in keys) keys - key else keys + key
    }

    /** Long press: selection mode with just this record selected. */
    fun startSelection(key: Triple<String, String, String>) {
        // A long press made while already selecting leaves the current selection unchanged.
        if (!isSelectionMode.value) {
            isSelectionMode.value = true
            selectedRecords.value = listOf(key)
        }
    }

    fun selectAll(keys: List<Triple<String, String, String>>) {
        // distinct keeps the same no-duplicate rule that toggleSelection holds.
        selectedRecords.value = keys.distinct()
    }

    fun exitSelection() {
        isSelectionMode.value = false
        selectedRecords.value = emptyList()
    }

    fun deleteSelected() {
        viewModelScope.launch {
            // The task receives the view model itself, and reload runs only after the task
            // finishes, so the lists show the deletion.
            withContext(Dispatchers.IO) { ClearRecordsTask(this@ReadRecordViewModel).invoke() }
            reload()
        }
    }

    suspend fun saveSourceRecords(record: ReadRecord, sourceRecords: List<ReadRecord>) {
        withContext(Dispatchers.IO) { repository.saveSourceRecords(record, sourceRecords) }
        // This suspends until the save is done; reload then launches its own fetch, so the
        // function returns before the lists are refreshed.
        reload()
    }
}
