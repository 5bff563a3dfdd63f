/*
 * Compose screen for checking book sources. CheckSourceScreen collects the view model's uiState
 * and allSources flows. It shows a progress panel while Checking or Paused, then either a hint or
 * the summary, filter chips and result list. Toolbar actions follow the state: pause and stop
 * while checking, resume and stop while paused, otherwise pick, start and, after completion,
 * recheck all. The source picker opens from a local flag; the result dialog shows whenever
 * viewModel.detail holds a result and closes by setting it back to null.
 */
package io.legado.app.ui.book.source.check

import androidx.compose.foundation.clickable
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.key
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Checklist
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Stop
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Error
import androidx.compose.material.icons.filled.Timer
import androidx.compose.material.icons.filled.Source
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.common.pageSecondaryTextColor

/**
 * These fixed green and red colours mark success and failure in the summary, the progress bar and
 * the list, whatever the theme.
 */
private val successColor = Color(0xFF2E7D32)
private val failedColor = Color(0xFFC62828)

/** A button label of the first commit's screen: [ComposableLambda2] `index` (关闭, 全选, 全不选, 确定). */
private fun label(index: Int) = ComposableLambda2(index) as @Composable RowScope.() -> Unit

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CheckSourceScreen(viewModel: CheckSourceViewModel, onBack: () -> Unit) {
    // collectAsState recomposes the screen on each emission of the view model's flows.
    val state by viewModel.uiState.collectAsState()
    val sources by viewModel.allSources.collectAsState()
    // The picker's open flag is local UI state and is not kept in the view model.
    var picking by remember { mutableStateOf(false) }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("书源校验") },
                navigationIcon = {
                    IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "返回") }
                },
                actions = { CheckToolbarActions(viewModel, state) { picking = true } },
            )
        },
    ) { padding ->
        Column(Modifier.padding(padding).fillMaxSize()) {
            // Paused shows the fixed text 已暂停 instead of the last check message.
            when (val s = state) {
                is Checking -> CheckProgressPanel(s.progress, s.currentMessage)
                is Paused -> CheckProgressPanel(s.progress, "已暂停")
                else -> {}
            }
            // This when has no else and compiles only because these four branches cover every
            // CheckState; a new state needs a branch here.
            val statistics = when (val s = state) {
                is Idle -> s.statistics
                is Checking -> s.statistics
                is Paused -> s.statistics
                is Completed -> s.statistics
            }
            // The hint shows only while Idle with no results; once results exist, the summary,
            // chips and list show in every state.
            if (state is Idle && viewModel.results.isEmpty()) {
                Text(
                    "已选 ${viewModel.selectedSourceUrls.size}/${sources.size} 个书源，点击开始检测",
                    Modifier.padding(16.dp),
                    color = pageSecondaryTextColor(),
                )
            } else {
                CheckSummaryBar(statistics)
                CheckFilterRow(viewModel)
                // The list takes the view model's filtered results, a detail handler and recheck
                // by source URL.
                CheckResultList(viewModel.filteredResults(), CheckSourceClickHandler(viewModel, 0), viewModel::recheck)
            }
        }
    }
    // Both dialogs are composed after the Scaffold, so they overlay the whole screen.
    if (picking) SourcePickerDialog(viewModel, sources) { picking = false }
    viewModel.detail.value?.let { CheckResultDialog(viewModel, it) }
}

@Composable
private fun CheckToolbarActions(viewModel: CheckSourceViewModel, state: CheckState, onPick: () -> Unit) {
    when (state) {
        is Checking -> {
            IconButton(onClick = viewModel::pause) { Icon(Icons.Default.Pause, "暂停") }
            IconButton(onClick = viewModel::stop) { Icon(Icons.Default.Stop, "停止") }
        }
        is Paused -> {
            IconButton(onClick = viewModel::resume) { Icon(Icons.Default.PlayArrow, "继续") }
            IconButton(onClick = viewModel::stop) { Icon(Icons.Default.Stop, "停止") }
        }
        else -> {
            IconButton(onClick = onPick) { Icon(Icons.Default.Checklist, "选择书源") }
            if (state is Completed) {
                IconButton(onClick = viewModel::recheckAll) { Icon(Icons.Default.Refresh, "全部重新检测") }
            }
            // Start is disabled while no source is selected; picking stays available in every
            // state except Checking and Paused.
            IconButton(onClick = viewModel::start, enabled = viewModel.selectedSourceUrls.isNotEmpty()) {
                Icon(Icons.Default.PlayArrow, "开始检测")
            }
        }
    }
}

@Composable
private fun CheckProgressPanel(progress: CheckProgress, message: String) {
    val fraction = remember { mutableStateOf<Number>(0f) }
    // The fraction is recomputed on each recomposition, and a total of 0 gives 0 instead of
    // dividing by zero; for example 3 of 12 gives 0.25.
    fraction.value = if (progress.total > 0) progress.current.toFloat() / progress.total else 0f
    Column(Modifier.fillMaxWidth().padding(16.dp, 8.dp)) {
        Text("进度 ${progress.current}/${progress.total}", style = MaterialTheme.typography.bodyMedium)
        Box(Modifier.fillMaxWidth().height(6.dp).padding(top = 2.dp)) {
            CheckStatusContent(MaterialTheme.colorScheme.primary, successColor, fraction)()
        }
        // An empty message hides the line entirely.
        if (message.isNotEmpty()) Text(message, style = MaterialTheme.typography.bodySmall, color = pageSecondaryTextColor())
    }
}

@Composable
private fun CheckSummaryBar(statistics: CheckStatistics) {
    Row(Modifier.fillMaxWidth().padding(8.dp), horizontalArrangement = Arrangement.SpaceEvenly) {
        StatisticItem("总数", statistics.totalCount.toString(), Icons.Default.Source, MaterialTheme.colorScheme.primary)
        StatisticItem("成功", statistics.successCount.toString(), Icons.Default.CheckCircle, successColor)
        StatisticItem("失败", statistics.failedCount.toString(), Icons.Default.Error, failedColor)
        StatisticItem("成功率", statistics.successRateText(), Icons.Default.Timer, MaterialTheme.colorScheme.secondary)
        // The average is printed as the raw number with an ms suffix.
        StatisticItem("平均耗时", "${statistics.avgRespondTime}ms", Icons.Default.Timer, MaterialTheme.colorScheme.tertiary)
    }
}

@Composable
private fun CheckFilterRow(viewModel: CheckSourceViewModel) {
    val onSelect = CheckSourceClickHandler(viewModel, 1)
    val results = viewModel.results
    Row(Modifier.padding(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // values() order fixes the chip order: 全部, 成功, 失败.
        for (filter in CheckFilter.values()) {
            // Counts come from all results, not the filtered ones, so each chip keeps its total
            // whichever filter is active; ALL always equals SUCCESS plus FAILED.
            val count = when (filter) {
                CheckFilter.ALL -> results.size
                CheckFilter.SUCCESS -> results.count { it.success }
                CheckFilter.FAILED -> results.count { !it.success }
            }
            val label = when (filter) {
                CheckFilter.ALL -> "全部"
                CheckFilter.SUCCESS -> "成功"
                CheckFilter.FAILED -> "失败"
            }
            FilterChip(
                selected = viewModel.filter == filter,
                onClick = { onSelect(filter) },
                label = { Text("$label $count") },
            )
        }
    }
}

@Composable
private fun CheckResultList(results: List<CheckResult>, onOpen: (Any?) -> Unit, onRecheck: (String) -> Unit) {
    // A scrolling Column composes every result at once, unlike the LazyColumn in the picker.
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // Keying by sourceUrl keeps each card's composition state with its source when the list
        // order or filter changes.
        for (result in results) key(result.sourceUrl) {
            val open = CheckItemClickAction(onOpen, result, 0)
            Card(Modifier.fillMaxWidth().clickable { open.invoke() }) {
                Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
                    CheckStatusContent(result, successColor, failedColor)()
                    Spacer(Modifier.width(8.dp))
                    Column(Modifier.weight(1f)) {
                        Text(result.sourceName, style = MaterialTheme.typography.bodyLarge)
                        // A null errorMessage is shown as 校验成功, and error text is cut to two
                        // lines.
                        Text(result.errorMessage ?: "校验成功", style = MaterialTheme.typography.bodySmall, color = pageSecondaryTextColor(), maxLines = 2)
                    }
                    CheckResultContent(result, 2)()
                    // The recheck button passes only the source URL, not the whole result.
                    IconButton(onClick = { onRecheck(result.sourceUrl) }) { Icon(Icons.Default.Refresh, "重新检测") }
                }
            }
        }
    }
}

@Composable
private fun SourcePickerDialog(viewModel: CheckSourceViewModel, sources: List<io.legado.app.data.entities.BookSource>, onDismiss: () -> Unit) {
    // Toggling is by bookSourceUrl, and the checked state is read from
    // viewModel.selectedSourceUrls.
    val toggle = CheckSourceClickHandler(viewModel, 8)
    val content = BookSourceItemContent(
        sources, { toggle(it.bookSourceUrl) }, viewModel.selectedSourceUrls,
        pageSecondaryTextColor(), MaterialTheme.colorScheme.onSurface,
    )
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("选择书源") },
        text = {
            LazyColumn(Modifier.heightIn(max = 400.dp)) { items(sources.size) { content(this, it) } }
        },
        confirmButton = { TextButton(onClick = onDismiss, content = label(15)) },
        dismissButton = {
            Row {
                // 全选 and 全不选 call the view model directly and leave the dialog open.
                TextButton(onClick = viewModel::selectAll, content = label(12))
                TextButton(onClick = viewModel::selectNone, content = label(13))
            }
        },
    )
}

@Composable
private fun CheckResultDialog(viewModel: CheckSourceViewModel, result: CheckResult) {
    val recheck = SourceCheckClickAction(viewModel::recheck, result, viewModel.detail, 0)
    AlertDialog(
        onDismissRequest = { viewModel.detail.value = null },
        title = { CheckResultContent(result, 0)() },
        text = { CheckResultContent(result, 1)() },
        confirmButton = { TextButton(onClick = { recheck.invoke() }) { Text("重新检测") } },
        dismissButton = { TextButton(onClick = { viewModel.detail.value = null }, content = label(1)) },
    )
}

/** A "label: value" line of the result detail. */
@Composable
internal fun infoRow(label: String, value: String) {
    // The label is drawn in the secondary text colour with a trailing colon, and the value follows
    // in the primary body style.
    Row(Modifier.padding(vertical = 2.dp)) {
        Text("$label: ", style = MaterialTheme.typography.bodyMedium, color = pageSecondaryTextColor())
        Text(value, style = MaterialTheme.typography.bodyMedium)
    }
}
