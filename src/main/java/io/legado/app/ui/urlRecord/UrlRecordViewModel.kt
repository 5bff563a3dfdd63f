/*
 * Holds the URL record list screen's state: a state flow for the list (idle, loaded or error),
 * flows of method and source names, the search text, and plain filter fields. Init starts two IO
 * collectors and the first filtered collection. Callers set the filter fields, then call
 * applyFilters. Search text narrows the loaded records in memory through searched, not in the
 * database.
 */
package io.legado.app.ui.urlRecord

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.legado.app.data.appDb
import io.legado.app.data.entities.UrlRecord
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class UrlRecordViewModel : ViewModel() {

    /**
     * Starts idle, before the first filtered collection fills it.
     */
    val uiState = MutableStateFlow<UrlRecordListState>(IdleUrlRecordState.INSTANCE)
    val allMethods = MutableStateFlow<List<String>>(emptyList())
    val sourceNames = MutableStateFlow<List<String>>(emptyList())
    val searchQuery = MutableStateFlow("")

    var domainFilter: String? = null
    var methodFilter: String? = null
    var sourceFilter: String? = null
    var successFilter: Boolean? = null
    var statusCodeFilter: String? = null

    private var filterJob: Job? = null

    init {
        viewModelScope.launch(Dispatchers.IO) { collectAllMethods() }
        viewModelScope.launch(Dispatchers.IO) { collectSourceNames() }
        applyFilters()
    }

    /**
     * A blank status code counts as no filter, while the other filters count as soon as they are
     * non-null, even when empty.
     */
    fun hasActiveFilters(): Boolean = domainFilter != null || methodFilter != null ||
        sourceFilter != null || successFilter != null || !statusCodeFilter.isNullOrBlank()

    /** Collects the records again with the filters as they are now. */
    fun applyFilters() {
        // Cancelling first stops an older collection with stale filters from running beside the
        // new one.
        filterJob?.cancel()
        filterJob = viewModelScope.launch(Dispatchers.IO) { collectFilteredRecords() }
    }

    /** The loaded records whose URL contains the search text. */
    fun searched(records: List<UrlRecord>, query: String): List<UrlRecord> =
        if (query.isBlank()) records else records.filter { it.url.contains(query.trim(), true) }

    /**
     * Deletes every record on the IO dispatcher without calling applyFilters.
     */
    fun clearAll() {
        viewModelScope.launch(Dispatchers.IO) { appDb.urlRecordDao.clear() }
    }
}

class LoadedUrlRecordState(val records: List<UrlRecord>) : UrlRecordListState()

class ErrorUiState(val message: String) : UrlRecordListState()
