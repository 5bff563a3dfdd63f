/*
 * Holds the state of the book source check screen and drives each run. The enabled sources load on
 * an IO coroutine when the view model is created. The user picks urls, and startCheck or resume
 * hands a list to runCheck. runCheck publishes Checking states while BookSourceChecker goes
 * through each source and a CheckSourceRunner runs alongside. Results gather in resultMap by
 * source url, and pause and stop turn them into Paused or Completed snapshots. Cancelling checkJob
 * ends both the loop and the runner, which is its child.
 */
package io.legado.app.ui.book.source.check

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.legado.app.data.entities.BookSource
import io.legado.app.model.BookSourceChecker
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The book source check: the enabled sources to pick from, the picked ones, the check's state
 * (idle, checking with its progress, paused, completed) with its results and statistics, the
 * result filter and the result whose detail is open.
 */
class CheckSourceViewModel : ViewModel() {

    internal val _uiState = MutableStateFlow<CheckState>(Idle())
    val uiState: StateFlow<CheckState> = _uiState
    val allSources = MutableStateFlow<List<BookSource>>(emptyList())
    var selectedSourceUrls by mutableStateOf(emptySet<String>())
        private set
    var filter by mutableStateOf(CheckFilter.ALL)
        private set
    var results by mutableStateOf(emptyList<CheckResult>())
        private set
    val detail = mutableStateOf<CheckResult?>(null)

    /** The sources of the check under way, and their results as they come. */
    internal var sources: List<BookSource> = emptyList()
    /**
     * Keyed by bookSourceUrl. It is a concurrent map because IO coroutines and main-thread calls
     * such as start and onSourceClick both touch it.
     */
    internal val resultMap = ConcurrentHashMap<String, CheckResult>()
    internal var lastCheckedSourceUrls: List<String> = emptyList()
    private var checkJob: Job? = null

    /**
     * Enabled sources load before the saved results, in that order, off the main thread.
     */
    init {
        viewModelScope.launch(Dispatchers.IO) {
            loadEnabledSources()
            loadCheckResults()
        }
    }

    fun updateSelectedSourceUrls(urls: Set<String>) {
        selectedSourceUrls = urls
    }

    fun selectAll() = updateSelectedSourceUrls(allSources.value.map { it.bookSourceUrl }.toSet())

    fun selectNone() = updateSelectedSourceUrls(emptySet())

    /** The picked sources' urls, in the list's order. */
    internal fun getSourceUrls(): List<String> =
        allSources.value.map { it.bookSourceUrl }.filter { it in selectedSourceUrls }

    fun selectFilter(filter: CheckFilter) {
        this.filter = filter
    }

    fun filteredResults(): List<CheckResult> = when (filter) {
        CheckFilter.ALL -> results
        CheckFilter.SUCCESS -> results.filter { it.success }
        CheckFilter.FAILED -> results.filter { !it.success }
    }

    /**
     * Sets detail to null when the url has no result yet, for example right after start has
     * cleared the map.
     */
    fun onSourceClick(sourceUrl: String) {
        detail.value = resultMap[sourceUrl]
    }

    internal fun updateResults(list: List<CheckResult>) {
        results = list
    }

    internal fun buildStatistics(list: List<CheckResult>): CheckStatistics {
        val success = list.count { it.success }
        val timeout = list.count { it.errorType == CheckErrorType.TIMEOUT }
        // Integer mean, with an empty list guarded: times 100, 250 and 0 give 350 / 3 = 116.
        val avg = if (list.isEmpty()) 0L else list.sumOf { it.checkTime } / list.size
        return CheckStatistics(list.size, success, list.size - success, timeout, avg)
    }

    /** A new check of the picked sources: earlier results are dropped. */
    fun start() {
        resultMap.keys.forEach { BookSourceChecker.remove(it) }
        resultMap.clear()
        sources = emptyList()
        updateResults(emptyList())
        viewModelScope.launch(Dispatchers.IO) { checkSources() }
    }

    fun pause() {
        // Only a running check can pause. The paused state keeps its progress, results and
        // statistics as they were.
        val state = _uiState.value as? Checking ?: return
        checkJob?.cancel()
        _uiState.value = Paused(state.progress, state.results, state.statistics)
    }

    /** Goes on with the sources that have no result yet. */
    fun resume() {
        if (_uiState.value !is Paused) return
        // Checks only the sources without a result: with 4 of 10 done, the other 6 are checked and
        // the 4 results stay.
        runCheck(sources.filter { !resultMap.containsKey(it.bookSourceUrl) })
    }

    fun stop() {
        checkJob?.cancel()
        // Reachable from any state, so an idle screen also becomes Completed, holding whatever
        // results the map has.
        val list = resultMap.values.sortedWith(io.legado.app.ui.book.cacheSelector.LogGroupComparator(21))
        _uiState.value = Completed(list, buildStatistics(list))
        updateResults(list)
    }

    fun recheck(sourceUrl: String) {
        viewModelScope.launch(Dispatchers.IO) { recheckSource(sourceUrl) }
    }

    fun recheckAll() {
        viewModelScope.launch(Dispatchers.IO) { resumeCheckSources() }
    }

    /** Checks [list] (on the main thread): their earlier results go, the others stay. */
    internal fun startCheck(list: List<BookSource>) {
        // The old run is cancelled first. Then the given sources lose their old results in both
        // the map and BookSourceChecker.
        checkJob?.cancel()
        val urls = list.map { it.bookSourceUrl }.toSet()
        urls.forEach {
            resultMap.remove(it)
            BookSourceChecker.remove(it)
        }
        // Rechecked sources move to the end: sources [A, B, C] with list [B, D] become [A, C, B,
        // D].
        sources = sources.filter { it.bookSourceUrl !in urls } + list
        lastCheckedSourceUrls = sources.map { it.bookSourceUrl }
        runCheck(list)
    }

    private fun runCheck(list: List<BookSource>) {
        val done = resultMap.values.sortedWith(io.legado.app.ui.book.cacheSelector.LogGroupComparator(21))
        updateResults(done)
        // Progress starts at the results already held, counted against every source of the run,
        // not just list.
        _uiState.value = Checking(CheckProgress(done.size, sources.size), "", done, buildStatistics(done))
        checkJob = viewModelScope.launch(Dispatchers.IO) {
            // The runner is a child of checkJob, so pause and stop end it too. After the loop it
            // is cancelled explicitly.
            val runner = launch { CheckSourceRunner(this@CheckSourceViewModel).invoke(this) }
            list.forEachIndexed { index, source ->
                setProgress(done.size + index, "正在检测: ${source.bookSourceName}")
                BookSourceChecker.check(source)
            }
            setProgress(sources.size, "")
            runner.cancel()
            loadCheckResults()
        }
    }

    private suspend fun setProgress(current: Int, message: String) = withContext(Dispatchers.Main) {
        (_uiState.value as? Checking)?.let {
            _uiState.value = it.copy(progress = CheckProgress(current, sources.size), currentMessage = message)
        }
    }
}
