/*
 * Stateless Compose pieces of the debug log. Each takes ready lists, strings and callbacks and
 * draws them, keeping no state of its own beyond list scroll positions. The tab rows report picks
 * upward, and LogEventRow is the row that every list here uses. The RSS and BOOK views stack a
 * SummaryCard, rows and the private Inspector in one Column. The BOOK data holders are wrapped in
 * value classes, which marks them as meant for RuleUnifiedView without adding a runtime wrapper in
 * most uses.
 */
package io.legado.app.ui.debuglog

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Card
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.flow.DebugEvent
import app.flow.FlowLogItem
import app.flow.LogCategory
import app.flow.LogSubCategory
import app.flow.formatDateTime
import app.lazylist.LazyListScrollbar
import io.legado.app.ui.debuglog.components.CategoryTabLabel

/*
 * The parts that DebugLogScreen draws, in their plainest form: the search field, the tabs and the
 * list and inspector views of each filter, with the state types that the view model hands them.
 */

sealed interface LogUiState {
    /**
     * Loading holds until the view model first reads a snapshot of recent logs; after that it is
     * Success even when the snapshot is empty.
     */
    data object Loading : LogUiState
    data object Success : LogUiState
}

/** Which sources the EVENT and SOURCE filters show. */
enum class MainSourceCategory(val displayName: String) {
    /**
     * displayName is the tab text. The declaration order is also the tab order, which
     * MainSourceCategoryTabs relies on when it selects by ordinal.
     */
    ALL("全部"), BOOK("书源"), RSS("订阅源")
}

/**
 * Wraps the book logs so that FlowRuleData carries them as a single value.
 */
data class BookLogsData(val bookLogs: List<DebugEvent>)

/** The book logs and the timing of the selected source ("" when nothing is timed). */
data class FlowRuleData(val readingSpeedData: String, val bookLogsData: BookLogsData)

/**
 * recentFlows are the rows that RuleUnifiedView lists. aggregatedData is its card's summary, and
 * "" there shows the placeholder.
 */
data class StatusRuleData(val recentFlows: List<DebugEvent>, val aggregatedData: String)

/**
 * What Inspector shows. A null selectedKey means nothing is selected and the inspector draws
 * nothing. A readingSourceData of "" hides the timing line. Inspector does not read
 * selectedCategory.
 */
data class InspectorRuleData(
    val selectedKey: String?,
    val selectedContent: String?,
    val selectedSummary: String?,
    val selectedCategory: LogSubCategory?,
    val selectedGroups: List<Pair<String, String>>,
    val readingSourceData: String
)

/** The status data of the BOOK view. */
@JvmInline
value class BookStatusRuleData(val data: StatusRuleData)

/** The inspector data of the BOOK view. */
@JvmInline
value class BookInspectorRuleData(val data: InspectorRuleData)

/**
 * A controlled field: each keystroke goes to onQueryChange and the field shows only the query
 * passed back in, so the caller must store the new value for typing to appear.
 */
@Composable
fun SearchBar(query: String, onQueryChange: (String) -> Unit) {
    OutlinedTextField(
        value = query,
        onValueChange = onQueryChange,
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp),
        placeholder = { Text("搜索日志") },
        leadingIcon = { Icon(Icons.Default.Search, contentDescription = null) },
        singleLine = true
    )
}

/** "全部" (null) and one tab per [LogCategory], labelled by the first commit's [CategoryTabLabel]. */
@Composable
fun CategoryTabs(selectedCategory: LogCategory?, onCategorySelected: (LogCategory?) -> Unit) {
    // Index 0 is the null "全部" tab, so the i-th entry of LogCategory.entries sits at index i + 1.
    val tabs = listOf(null) + LogCategory.entries
    // indexOf finds null at 0 and any listed category at its shifted position.
    ScrollableTabRow(selectedTabIndex = tabs.indexOf(selectedCategory), edgePadding = 8.dp) {
        tabs.forEach { category ->
            val selected = category == selectedCategory
            // Tapping the tab that is already selected reports the same category again; nothing is
            // toggled here.
            Tab(selected = selected, onClick = { onCategorySelected(category) }, text = {
                if (category == null) Text("全部") else CategoryTabLabel(0, category, selected).invoke(currentComposer, 0)
            })
        }
    }
}

@Composable
fun MainSourceCategoryTabs(selectedCategory: MainSourceCategory, onCategorySelected: (MainSourceCategory) -> Unit) {
    // The ordinal is a valid tab index because the tabs are the entries in declaration order.
    TabRow(selectedTabIndex = selectedCategory.ordinal) {
        MainSourceCategory.entries.forEach { category ->
            Tab(
                selected = category == selectedCategory,
                onClick = { onCategorySelected(category) },
                text = { Text(category.displayName) }
            )
        }
    }
}

/** One event: level and message, then time, category and source, then URL and detail. */
@Composable
fun LogEventRow(event: DebugEvent, onClick: (DebugEvent) -> Unit, expanded: Boolean = true) {
    // clickable comes before padding, so the padded area is part of the touch target. The click
    // reports the event itself.
    Column(Modifier.fillMaxWidth().clickable { onClick(event) }.padding(horizontal = 16.dp, vertical = 8.dp)) {
        Text("[${event.level.displayName}] ${event.message}", style = MaterialTheme.typography.bodyLarge)
        // Null parts are dropped before joining, so no empty separators appear. Example: an event
        // with no sub-category, source "A" and status 404 gives "time | category | A | HTTP 404".
        Text(
            listOfNotNull(
                event.time.formatDateTime(), event.category.displayName, event.subCategory?.displayName,
                event.sourceName, event.statusCode?.let { "HTTP $it" }
            ).joinToString(" | "),
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )
        // Collapsed rows show only the two header lines.
        if (expanded) {
            // When both URL and detail are null, the joined text is empty and no Text is added.
            val detail = listOfNotNull(event.url, event.detail).joinToString("\n")
            if (detail.isNotEmpty()) Text(detail, style = MaterialTheme.typography.bodySmall)
        }
    }
    // The divider sits outside the Column, so it is not part of the clickable area.
    HorizontalDivider()
}

/** The plain list of events, with a scrollbar on its end edge. */
@Composable
fun PageLegacyLogList(uiLogs: List<DebugEvent>, onLogSelected: (DebugEvent) -> Unit) {
    // The same remembered state drives both the list and the scrollbar, so the bar follows the
    // scroll position.
    val state = rememberLazyListState()
    Box(Modifier.fillMaxSize()) {
        LazyColumn(Modifier.fillMaxSize(), state = state) {
            // Rows are keyed by event id, so ids must be unique within uiLogs; LazyColumn rejects
            // duplicate keys.
            items(uiLogs, key = { it.id }) { LogEventRow(it, onLogSelected) }
        }
        // The Box lays the scrollbar over the list's end edge instead of beside it.
        LazyListScrollbar(state = state, modifier = Modifier.align(Alignment.CenterEnd))
    }
}

/** The API requests alone. */
@Composable
fun AggregatedOnlyList(uiLogs: List<DebugEvent>, onLogSelected: (DebugEvent) -> Unit) {
    // An empty list shows the placeholder instead of an empty LazyColumn.
    if (uiLogs.isEmpty()) EmptyState("暂无 API 日志") else PageLegacyLogList(uiLogs, onLogSelected)
}

@Composable
private fun SummaryCard(title: String, summary: String, onRefresh: () -> Unit) {
    Card(Modifier.fillMaxWidth()) {
        Row(Modifier.padding(start = 16.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(title, style = MaterialTheme.typography.titleSmall)
                // An empty summary shows "暂无记录".
                Text(summary.ifEmpty { "暂无记录" }, style = MaterialTheme.typography.bodySmall)
            }
            IconButton(onClick = onRefresh) { Icon(Icons.Default.Refresh, contentDescription = "刷新") }
        }
    }
}

/** The selected event's summary, fields, timing and full text. */
@Composable
private fun Inspector(data: InspectorRuleData) {
    // With nothing selected the inspector takes no space at all.
    if (data.selectedKey == null) return
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(16.dp)) {
            Text(data.selectedSummary ?: "", style = MaterialTheme.typography.titleSmall)
            // One line per field, in the order the view model built them.
            data.selectedGroups.forEach { (name, value) -> Text("$name: $value", style = MaterialTheme.typography.bodySmall) }
            if (data.readingSourceData.isNotEmpty()) Text(data.readingSourceData, style = MaterialTheme.typography.bodySmall)
            // A null content falls back to an empty line.
            Text(data.selectedContent ?: "", style = MaterialTheme.typography.bodySmall)
        }
    }
}

/** RSS: the recorder's summary, the RSS events and the selected one (placed in a scrolling column). */
@Composable
fun RssUnifiedView(
    summary: String,
    uiLogs: List<DebugEvent>,
    aggregatedData: String,
    selectedContent: String?,
    selectedKey: String?,
    selectedCategory: LogSubCategory?,
    readingSpeedData: String,
    onFlowSelected: (DebugEvent) -> Unit,
    onRefresh: () -> Unit
) {
    // This is a plain Column, not a lazy one: every row is composed at once, and the caller must
    // supply the scrolling.
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        SummaryCard("RSS 执行", summary, onRefresh)
        if (aggregatedData.isNotEmpty()) Text(aggregatedData, style = MaterialTheme.typography.bodySmall)
        // RSS rows are always collapsed, so URL and detail appear only through the inspector.
        uiLogs.forEach { LogEventRow(it, onFlowSelected, expanded = false) }
        // Builds the inspector with no summary and no field groups, so an RSS selection shows only
        // the timing line (readingSpeedData) and the full text.
        Inspector(InspectorRuleData(selectedKey, selectedContent, null, selectedCategory, emptyList(), readingSpeedData))
    }
}

/** BOOK with nothing filtered: the logs recorded against book sources and the flow steps. */
@Composable
fun SourceBookView(bookLogs: List<DebugEvent>, bookFlowLogs: List<FlowLogItem>, onLogSelected: (DebugEvent) -> Unit) {
    // The placeholder shows only when both lists are empty.
    if (bookLogs.isEmpty() && bookFlowLogs.isEmpty()) {
        EmptyState("暂无书源日志")
        return
    }
    LazyColumn(Modifier.fillMaxSize()) {
        // Book events come first and are keyed by id. The flow steps follow with no key, so they
        // are keyed by position.
        items(bookLogs, key = { it.id }) { LogEventRow(it, onLogSelected) }
        items(bookFlowLogs) { Text(it.format(), Modifier.padding(horizontal = 16.dp, vertical = 8.dp), style = MaterialTheme.typography.bodySmall) }
    }
}

/** BOOK: the flow summary, the events to pick from and the inspector of the picked one. */
@Composable
fun RuleUnifiedView(
    statusRuleData: BookStatusRuleData,
    inspectorRuleData: BookInspectorRuleData,
    onFlowSelected: (DebugEvent) -> Unit,
    onRefreshSusanooConfig: () -> Unit,
    onRefreshSummary: () -> Unit
) {
    val status = statusRuleData.data
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        SummaryCard("书源流程", status.aggregatedData, onRefreshSummary)
        // Only the row whose id equals the selected key is expanded; all the others stay
        // collapsed.
        status.recentFlows.forEach { LogEventRow(it, onFlowSelected, expanded = it.id == inspectorRuleData.data.selectedKey) }
        Inspector(inspectorRuleData.data)
        // The link that recomputes the timing appears only while an event is selected.
        if (inspectorRuleData.data.selectedKey != null) {
            Text("刷新耗时", Modifier.clickable(onClick = onRefreshSusanooConfig).padding(8.dp), color = MaterialTheme.colorScheme.primary)
        }
    }
}
