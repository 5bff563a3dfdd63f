/*
 * Shows the HTTP requests recorded through UrlRecordViewModel. The view model's UI state chooses
 * between a list grouped by domain, an error, an empty text and a spinner, and its search query
 * narrows the loaded records before they are listed. The dialog and menu flags are plain
 * MutableState<Boolean> holders created in the screen and passed down, so UrlRecordActions can
 * open the clear-confirmation dialog that the screen draws. A filter menu choice sets one
 * view-model filter field and then calls applyFilters, and a tap on a domain header does the same
 * for that domain. The recording switch writes AppConfig.recordUrl directly. Icons and labels from
 * urlRecordPiece come from a nine-entry table addressed by indices 21 to 29.
 */
@file:JvmName("UrlRecordScreenKt")

package io.legado.app.ui.urlRecord

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FilterList
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import io.legado.app.data.entities.UrlRecord
import io.legado.app.help.config.AppConfig
import io.legado.app.ui.book.readRecord.ReadRecordContentLambda
import io.legado.app.ui.debug.TimestampFormats.formatTimestamp
import io.legado.app.ui.upload.ComposableLambdaInvoker
import io.legado.app.utils.ClipboardUtils
import io.legado.app.utils.toastOnUi

/** Sets a Boolean state (the dialogs' and menus' open flags). */
fun setBooleanState(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * The recorded requests: filters (domain, method, source, success) and a URL search over the
 * records of the `urlRecord` table, grouped by domain; a tap shows the detail dialog.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun UrlRecordScreen(viewModel: UrlRecordViewModel, onBack: () -> Unit) {
    // Both flows are collected without initial values, so they are StateFlows and their current
    // values show at once.
    val state by viewModel.uiState.collectAsState()
    val query by viewModel.searchQuery.collectAsState()
    // The search flag is shared with UrlRecordActions, which toggles it, and with the column
    // below, which shows the search field while it is true.
    val searching = remember { mutableStateOf(false) }
    // Holds the tapped record, and null means no detail dialog.
    val detail = remember { mutableStateOf<UrlRecord?>(null) }
    val confirmClear = remember { mutableStateOf(false) }
    // Only a loaded state gives a count. Empty, error and loading states all give 0.
    // rememberUpdatedState wraps the count in a State object that the title always reads at its
    // latest value.
    val recordCount = rememberUpdatedState((state as? LoadedUrlRecordState)?.records?.size ?: 0)
    Scaffold(
        topBar = {
            TopAppBar(
                title = { ReadRecordContentLambda(recordCount, 6)() },
                navigationIcon = {
                    IconButton(onClick = onBack, content = urlRecordPiece(26))
                },
                actions = { UrlRecordActions(viewModel, searching, confirmClear) }
            )
        }
    ) { padding ->
        Column(Modifier.padding(padding).fillMaxSize()) {
            // Each edit writes straight into viewModel.searchQuery. The list below then re-filters
            // with the new query.
            if (searching.value) {
                OutlinedTextField(
                    value = query,
                    onValueChange = { viewModel.searchQuery.value = it },
                    label = { Text("搜索URL") },
                    singleLine = true,
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp)
                )
            }
            // A new lambda object each time, so the chips follow the filters after every reload.
            if (viewModel.hasActiveFilters()) UrlRecordComposableLambda(viewModel, 1).Content()
            // The loaded records are narrowed by searched() with the current query on each
            // recomposition, so typing never changes the view model's loaded state.
            when (val current = state) {
                is LoadedUrlRecordState -> UrlRecordList(viewModel, viewModel.searched(current.records, query), detail)
                is ErrorUiState -> Box(Modifier.padding(16.dp)) { TextContent(current.message, 1).invoke(this) }
                // The empty state is matched by equality against its single INSTANCE. Any state
                // not matched here shows the spinner.
                EmptyUrlRecordState.INSTANCE -> EmptyText("暂无记录")
                else -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
            }
        }
    }
    // Remembered so that the same action objects serve every recomposition.
    val closeDetail = remember { ClearStateAction(detail, 0) }
    val closeClear = remember { ClearStateAction(confirmClear, 5) }
    // The detail dialog stays open while a record is held, and closing it runs closeDetail.
    detail.value?.let { record -> UrlRecordDetail(record) { closeDetail.invoke() } }
    // Confirming calls clearAll first and then closes the dialog. Cancelling and dismissing only
    // close it.
    if (confirmClear.value) {
        AlertDialog(
            onDismissRequest = { closeClear.invoke() },
            title = { Text("清除所有记录") },
            text = { Text("确定要清除所有URL访问记录吗？") },
            confirmButton = {
                TextButton(onClick = {
                    viewModel.clearAll()
                    closeClear.invoke()
                }) { Text("清除", color = MaterialTheme.colorScheme.error) }
            },
            dismissButton = { TextButton(onClick = { closeClear.invoke() }) { Text("取消") } }
        )
    }
}

@Composable
private fun UrlRecordActions(
    viewModel: UrlRecordViewModel,
    searching: MutableState<Boolean>,
    confirmClear: MutableState<Boolean>
) {
    // Method and source names are collected here to build the filter menu items.
    val methods by viewModel.allMethods.collectAsState()
    val sources by viewModel.sourceNames.collectAsState()
    val filterMenu = remember { mutableStateOf(false) }
    val moreMenu = remember { mutableStateOf(false) }
    // Seeded from AppConfig.recordUrl only when this composable enters composition. The switch
    // below keeps the state and the setting in step.
    val recordingState = remember { mutableStateOf(AppConfig.recordUrl) }
    var recording by recordingState
    val openFilter = remember { ClearStateAction(filterMenu, 4) }
    val closeFilter = remember { ClearStateAction(filterMenu, 5) }
    val openMore = remember { ClearStateAction(moreMenu, 4) }
    val closeMore = remember { ClearStateAction(moreMenu, 5) }
    val toggleSearch = remember { ClearStateAction(searching, 2) }
    val openClear = remember { ClearStateAction(confirmClear, 4) }
    // After toggling, if the search field is now hidden, the query is cleared so the list shows
    // every loaded record again.
    IconButton(onClick = {
        toggleSearch.invoke()
        if (!searching.value) viewModel.searchQuery.value = ""
    }, content = urlRecordPiece(28))
    Box {
        IconButton(onClick = { openFilter.invoke() }) {
            // The filter icon carries a badge drawn by the same lambda class as the filter chips,
            // with mode 0 instead of 1.
            BadgedBox(badge = { UrlRecordComposableLambda(viewModel, 0).Content() }) {
                Icon(Icons.Default.FilterList, "筛选")
            }
        }
        DropdownMenu(expanded = filterMenu.value, onDismissRequest = { closeFilter.invoke() }) {
            // pick runs the change, then applyFilters, then closes the menu. Each item sets only
            // its own filter field, so earlier choices in the other fields stay. For example,
            // choosing "方法: GET" sets methodFilter to "GET" and applies it.
            val pick: (() -> Unit) -> Unit = { change ->
                change()
                viewModel.applyFilters()
                closeFilter.invoke()
            }
            methods.forEach { method ->
                DropdownMenuItem(text = { Text("方法: $method") }, onClick = { pick { viewModel.methodFilter = method } })
            }
            sources.forEach { source ->
                DropdownMenuItem(text = { Text("书源: $source") }, onClick = { pick { viewModel.sourceFilter = source } })
            }
            // The two success items set the same field, true or false, so choosing one replaces
            // the other.
            DropdownMenuItem(text = { Text("只看成功") }, onClick = { pick { viewModel.successFilter = true } })
            DropdownMenuItem(text = { Text("只看失败") }, onClick = { pick { viewModel.successFilter = false } })
        }
    }
    Box {
        IconButton(onClick = { openMore.invoke() }, content = urlRecordPiece(29))
        DropdownMenu(expanded = moreMenu.value, onDismissRequest = { closeMore.invoke() }) {
            // Flips the local state and writes AppConfig.recordUrl. The menu stays open, so the
            // label updates in place.
            DropdownMenuItem(
                text = { ReadRecordContentLambda(recordingState, 4)() },
                onClick = {
                    recording = !recording
                    AppConfig.recordUrl = recording
                }
            )
            // Closes the overflow menu and then raises the confirmation flag that the screen's
            // clear dialog reads.
            DropdownMenuItem(
                text = urlRecordPiece(27),
                onClick = {
                    closeMore.invoke()
                    openClear.invoke()
                }
            )
        }
    }
}

/** The records grouped by domain; a tap on a group's header filters by its domain. */
@Composable
fun UrlRecordList(viewModel: UrlRecordViewModel, records: List<UrlRecord>, detail: MutableState<UrlRecord?>) {
    // Returns early with a message when the search or filters leave no records.
    if (records.isEmpty()) return EmptyText("没有匹配的记录")
    LazyColumn(Modifier.fillMaxSize()) {
        // groupBy keeps domains in the order they first appear, and keeps record order within each
        // group. Header keys are "domain:" strings while record keys are ids, so the two kinds
        // never share a key.
        records.groupBy { it.domain }.forEach { (domain, group) ->
            item(key = "domain:$domain") {
                // Tapping a header sets the domain filter and applies it, just like the filter
                // menu does.
                Box(Modifier.fillMaxWidth().clickable {
                    viewModel.domainFilter = domain
                    viewModel.applyFilters()
                }) { TextContent("$domain (${group.size})", 2).invoke(this) }
            }
            // Tapping a record stores it in detail, which opens the dialog drawn by
            // UrlRecordScreen.
            items(group, key = { it.id }) { record -> UrlRecordItem(record) { detail.value = record } }
        }
    }
}

@Composable
fun UrlRecordItem(record: UrlRecord, onClick: () -> Unit) {
    // The whole rounded card is clickable, and its body is drawn by UrlRecordContent in mode 1.
    Card(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 4.dp).clickable(onClick = onClick),
        shape = RoundedCornerShape(8.dp)
    ) { UrlRecordContent(record, 1).invoke(this) }
}

/** The detail dialog of one record; its URL is selectable and copied by the confirm button. */
@Composable
fun UrlRecordDetail(record: UrlRecord, onDismiss: () -> Unit) {
    val context = LocalContext.current
    // The dialog shows the record in mode 0, then method, status code, duration and time. It adds
    // the source and the error only when they are non-null. The confirm button copies the full URL
    // and shows a toast, and it does not close the dialog.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = urlRecordPiece(25),
        text = {
            Column {
                UrlRecordContent(record, 0).invoke(this)
                DetailRow("方法", record.method)
                DetailRow("状态码", record.responseCode.toString())
                DetailRow("耗时", "${record.duration}ms")
                DetailRow("时间", formatTimestamp(record.timestamp))
                record.sourceName?.let { DetailRow("书源", it) }
                record.errorMsg?.let { TextContent(it, 1).invoke(this) }
            }
        },
        confirmButton = {
            TextButton(onClick = {
                ClipboardUtils.copyToClipboard(context, record.url)
                context.toastOnUi("已复制URL")
            }) { Text("复制URL") }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text("关闭") } }
    )
}

@Composable
private fun EmptyText(text: String) {
    // Centres the grey message in all the space left below the search field and chips.
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Text(text, color = MaterialTheme.colorScheme.onSurfaceVariant)
    }
}

@Composable
fun DetailRow(label: String, value: String) {
    // Shows a grey "label: " followed by the value, on a single row.
    Row(Modifier.padding(vertical = 2.dp)) {
        Text("$label: ", style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
        Text(value, style = MaterialTheme.typography.bodySmall)
    }
}

@Composable
fun SelectableText(text: String, label: String) {
    // The value sits inside a SelectionContainer, so the user can select and copy its text.
    Column(Modifier.padding(vertical = 2.dp)) {
        Text(label, style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
        SelectionContainer { Text(text, style = MaterialTheme.typography.bodySmall) }
    }
}

/** Green for a 2xx or 3xx answer without error, red otherwise (0: no answer came). */
@Composable
fun StatusBadge(code: Int, errorMsg: String?) {
    // For example, 302 with no error is green, 200 with the error "timeout" is red, and 0 is red
    // and reads "ERR" because 0 falls outside 200..399.
    val ok = errorMsg.isNullOrEmpty() && code in 200..399
    val color = if (ok) Color(0xFF2E7D32) else Color(0xFFC62828)
    Surface(color = color.copy(alpha = 0.15f), shape = RoundedCornerShape(8.dp)) {
        Text(
            text = if (code == 0) "ERR" else code.toString(),
            modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
            style = MaterialTheme.typography.labelSmall,
            color = color
        )
    }
}

/**
 * Entry i wraps ComposableLambdaInvoker(21 + i). urlRecordPiece subtracts 21, so only indices 21
 * to 29 are valid, and any other index throws ArrayIndexOutOfBoundsException.
 */
private val urlRecordPieces = Array(9) {
    @Suppress("UNCHECKED_CAST")
    (ComposableLambdaInvoker(21 + it) as @Composable () -> Unit)
}

/** The first commit's composable singleton [index] (21–29) of this screen: icons and labels of [ComposableLambdaInvoker]. */
fun urlRecordPiece(index: Int): @Composable () -> Unit = urlRecordPieces[index - 21]
