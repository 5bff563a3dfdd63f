/*
 * Keeps the debug log's screen state in MutableStateFlows that the UI collects. Each emission from
 * DebugEventCenter, FlowLogRecorder or RssExecutionRecorder triggers a re-read or a copy. User
 * actions set a filter flow and then call applyFilters, which rebuilds uiLogsFlow and
 * aggregatedOnlyListFlow from recentLogs. Steps read the other flows' current values instead of
 * combining flows, so a filter change takes effect only through the applyFilters call that follows
 * it. After each reload and each selection, refreshSusanooConfig recomputes the book logs and
 * their timing.
 */
package io.legado.app.ui.debuglog.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.viewModelScope
import app.flow.DebugEvent
import app.flow.FlowLogItem
import app.flow.LogCategory
import app.flow.LogSubCategory
import app.flow.RssExecutionRecord
import app.flow.RssRuleExecutionRecord
import app.flow.RssStatus
import app.flow.SourceType
import app.flow.formatDuration
import io.legado.app.base.BaseViewModel
import io.legado.app.data.repository.debug.DebugEventCenter
import io.legado.app.data.repository.debug.FlowLogRecorder
import io.legado.app.data.repository.debug.RssExecutionRecorder
import io.legado.app.ui.debuglog.BookLogsData
import io.legado.app.ui.debuglog.FlowRuleData
import io.legado.app.ui.debuglog.LogUiState
import io.legado.app.ui.debuglog.MainSourceCategory
import io.legado.app.utils.ClipboardUtils
import io.legado.app.utils.toastOnUi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The Compose debug log's state over the in-memory recorders: the events shown after the type,
 * source, sub-category and search filters, the flow and RSS records, and the selected event.
 * While paused, new records do not reach the lists.
 */
class DebugLogViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Stays Loading until loadRecentLogs first runs.
     */
    val uiStateFlow = MutableStateFlow<LogUiState>(LogUiState.Loading)
    /** null shows every category. */
    val typeFilterFlow = MutableStateFlow<LogCategory?>(null)
    /**
     * Takes effect only when a type other than API is chosen; see applyFilters.
     */
    val sourceMainCategoryFlow = MutableStateFlow(MainSourceCategory.ALL)
    val sourceSubCategoryFlow = MutableStateFlow<LogSubCategory?>(null)
    /**
     * Read by each of the four collectors in init; a true value makes them skip the emission.
     */
    val isPausedFlow = MutableStateFlow(false)
    val searchQueryFlow = MutableStateFlow("")

    /**
     * The last snapshot of DebugEventCenter; every filtered list and the book logs are derived
     * from it.
     */
    private val recentLogs = MutableStateFlow<List<DebugEvent>>(emptyList())
    val uiLogsFlow = MutableStateFlow<List<DebugEvent>>(emptyList())
    val aggregatedOnlyListFlow = MutableStateFlow<List<DebugEvent>>(emptyList())
    val recentFlowLogsFlow = MutableStateFlow<List<FlowLogItem>>(emptyList())
    val currentRssRecords = MutableStateFlow<List<RssExecutionRecord>>(emptyList())
    val currentRuleRecords = MutableStateFlow<List<RssRuleExecutionRecord>>(emptyList())
    val recentFlowSummaryFlow = MutableStateFlow("")
    /**
     * Holds the RSS summary text built by refreshRssSummary.
     */
    val selectedFlowRssSummaryFlow = MutableStateFlow("")

    /**
     * The id of the event selected for the inspector; null means no selection.
     */
    val selectedFlowKeyFlow = MutableStateFlow<String?>(null)
    val selectedFlowContentFlow = MutableStateFlow<String?>(null)
    val selectedFlowSummaryFlow = MutableStateFlow<String?>(null)
    val selectedFlowCategoryFlow = MutableStateFlow<LogSubCategory?>(null)
    val selectedFlowGroupsFlow = MutableStateFlow<List<Pair<String, String>>>(emptyList())
    val selectedFlowRuleDataFlow = MutableStateFlow(FlowRuleData("", BookLogsData(emptyList())))

    init {
        // The emission only signals a change: the list is re-read through getRecentLogs. While
        // paused, the emission is dropped, not queued, so the lists stay at the last snapshot
        // until loadRecentLogs runs again.
        DebugEventCenter.eventFlow.onEach { if (!isPausedFlow.value) loadRecentLogs() }.launchIn(viewModelScope)
        FlowLogRecorder.logs.onEach { if (!isPausedFlow.value) loadFlowLogs() }.launchIn(viewModelScope)
        // The RSS collectors take the emitted list itself and rebuild the summary from both RSS
        // lists.
        RssExecutionRecorder.recordsFlow.onEach {
            if (!isPausedFlow.value) {
                currentRssRecords.value = it
                refreshRssSummary()
            }
        }.launchIn(viewModelScope)
        RssExecutionRecorder.ruleRecordsFlow.onEach {
            if (!isPausedFlow.value) {
                currentRuleRecords.value = it
                refreshRssSummary()
            }
        }.launchIn(viewModelScope)
    }

    /**
     * The lists are filtered and the book data rebuilt before Success is set, so the first Success
     * already has its lists.
     */
    fun loadRecentLogs() {
        recentLogs.value = DebugEventCenter.getRecentLogs()
        applyFilters()
        refreshSusanooConfig()
        uiStateFlow.value = LogUiState.Success
    }

    fun loadFlowLogs() {
        recentFlowLogsFlow.value = FlowLogRecorder.getCurrentLogs()
        refreshSummary()
    }

    fun onTypeFilterSelected(category: LogCategory?) {
        typeFilterFlow.value = category
        applyFilters()
    }

    fun onSourceMainCategorySelected(category: MainSourceCategory) {
        sourceMainCategoryFlow.value = category
        applyFilters()
    }

    /** Choosing the sub-category already chosen shows every sub-category again. */
    fun onFlowSubCategorySelected(category: LogSubCategory) {
        // Choosing the same sub-category twice clears it. Example: with RULE set, choosing RULE
        // gives null, and choosing another sub-category replaces RULE.
        sourceSubCategoryFlow.value = category.takeIf { it != sourceSubCategoryFlow.value }
        applyFilters()
    }

    fun onSearchQueryChanged(query: String) {
        searchQueryFlow.value = query
        applyFilters()
    }

    private fun matchesQuery(event: DebugEvent): Boolean {
        // The query is trimmed, and a blank one matches everything. Otherwise the match is a
        // case-insensitive substring test over message, detail, source name and URL, with null
        // fields skipped; for example "  timeout " matches the message "Read Timeout".
        val query = searchQueryFlow.value.trim()
        if (query.isEmpty()) return true
        return listOfNotNull(event.message, event.detail, event.sourceName, event.url)
            .any { it.contains(query, ignoreCase = true) }
    }

    /** An event is an RSS one when the recorder tagged it with the RSS source type. */
    private fun isRss(event: DebugEvent) = event.tags["sourceType"] == SourceType.RSS

    /**
     * The source tabs apply only when a type other than API is chosen. With type null, the BOOK
     * tab still shows RSS events. The sub-category and search filters always apply.
     */
    private fun applyFilters() {
        val type = typeFilterFlow.value
        val main = sourceMainCategoryFlow.value
        val sub = sourceSubCategoryFlow.value
        uiLogsFlow.value = recentLogs.value.filter { event ->
            (type == null || event.category == type) &&
                (type == null || type == LogCategory.API || when (main) {
                    MainSourceCategory.ALL -> true
                    MainSourceCategory.RSS -> isRss(event)
                    MainSourceCategory.BOOK -> !isRss(event)
                }) &&
                (sub == null || event.subCategory == sub) &&
                matchesQuery(event)
        }
        // The API list ignores the type, source and sub-category filters but obeys the search.
        aggregatedOnlyListFlow.value = recentLogs.value.filter { it.category == LogCategory.API && matchesQuery(it) }
    }

    /** The list that the current filter shows: the API list for API, the filtered events otherwise. */
    private fun filteredLogs() =
        if (typeFilterFlow.value == LogCategory.API) aggregatedOnlyListFlow.value else uiLogsFlow.value

    fun copyFilteredLogs(context: Context) {
        // Events are separated by a blank line. The toast counts the same list that was copied.
        val text = filteredLogs().joinToString("\n\n") { formatEvent(it) }
        ClipboardUtils.copyToClipboard(context, text)
        context.toastOnUi("已复制 ${filteredLogs().size} 条日志")
    }

    fun clearFilteredLogs() {
        // The ids go into a set for removal from the center. The reload then rebuilds every list
        // and the book data.
        val ids = filteredLogs().mapTo(HashSet()) { it.id }
        DebugEventCenter.remove(ids)
        loadRecentLogs()
    }

    /** Selecting a log copies its text. */
    fun onLogSelected(event: DebugEvent) {
        // Uses the application context, so the clipboard and toast do not depend on an activity.
        val context = getApplication<Application>()
        ClipboardUtils.copyToClipboard(context, formatEvent(event))
        context.toastOnUi("已复制")
    }

    /** Selects an event for the inspector; selecting it again clears the selection. */
    fun onFlowSelected(event: DebugEvent) {
        // Selecting the same id again clears all five selection flows.
        if (selectedFlowKeyFlow.value == event.id) {
            selectedFlowKeyFlow.value = null
            selectedFlowContentFlow.value = null
            selectedFlowSummaryFlow.value = null
            selectedFlowCategoryFlow.value = null
            selectedFlowGroupsFlow.value = emptyList()
        } else {
            selectedFlowKeyFlow.value = event.id
            selectedFlowContentFlow.value = formatEvent(event)
            selectedFlowSummaryFlow.value = event.message
            // An event without a sub-category is shown as RULE.
            selectedFlowCategoryFlow.value = event.subCategory ?: LogSubCategory.RULE
            // "来源" is always present, with "-" when there is no source. The other fields drop out
            // when they are null.
            selectedFlowGroupsFlow.value = listOfNotNull(
                "来源" to (event.sourceName ?: "-"),
                event.url?.let { "URL" to it },
                event.method?.let { "Method" to it },
                event.statusCode?.let { "HTTP" to it.toString() },
                event.duration?.let { "耗时" to it.formatDuration() }
            )
        }
        // Re-times for the new selection, or for all book logs when the selection was cleared.
        refreshSusanooConfig()
    }

    /** The book logs (events of a named source) and the timing of the selected event's source. */
    fun refreshSusanooConfig() {
        // Book logs are the events that have a source name and no RSS tag.
        val bookLogs = recentLogs.value.filter { it.sourceName != null && !isRss(it) }
        // The selection is looked up in the current snapshot. If it has been removed, the timing
        // covers all book logs.
        val selected = recentLogs.value.firstOrNull { it.id == selectedFlowKeyFlow.value }
        // When the selected event has no source name, no book log matches, so the timing is "".
        val timed = (if (selected == null) bookLogs else bookLogs.filter { it.sourceName == selected.sourceName })
            .mapNotNull { it.duration }
        // Example: durations 100 and 250 average 175.0, which is cut to 175 and formatted,
        // followed by "(2 次)". Logs without a duration are skipped.
        val speed = if (timed.isEmpty()) "" else "平均耗时 ${timed.average().toLong().formatDuration()} (${timed.size} 次)"
        selectedFlowRuleDataFlow.value = FlowRuleData(speed, BookLogsData(bookLogs))
    }

    fun refreshSummary() {
        val logs = recentFlowLogsFlow.value
        // Example: five steps, one with an error, and source names A, A, B and one null give "流程 5
        // 条, 失败 1 条, 书源 2 个".
        recentFlowSummaryFlow.value = if (logs.isEmpty()) "" else
            "流程 ${logs.size} 条, 失败 ${logs.count { it.error != null }} 条, 书源 ${logs.mapNotNull { it.sourceName }.distinct().size} 个"
    }

    fun refreshRssSummary() {
        val records = currentRssRecords.value
        val rules = currentRuleRecords.value
        // A record whose status is neither SUCCESS nor FAILED counts only toward the step total.
        selectedFlowRssSummaryFlow.value = if (records.isEmpty() && rules.isEmpty()) "" else
            "执行 ${records.size} 步, 成功 ${records.count { it.status == RssStatus.SUCCESS }}, " +
                "失败 ${records.count { it.status == RssStatus.FAILED }}; 规则 ${rules.size} 条, 出错 ${rules.count { it.error != null }} 条"
    }

    companion object {
        /**
         * Writes "[level] message", then " | source" when present. DebugEventCenter's
         * appendEventBody, used as receiver, appends the rest.
         */
        fun formatEvent(event: DebugEvent): String = buildString {
            append('[').append(event.level.displayName).append("] ").append(event.message)
            event.sourceName?.let { append(" | ").append(it) }
            with(DebugEventCenter) { appendEventBody(event) }
        }
    }
}
