/*
 * Holds the reading-record screens: the entry points that put a view model behind each activity,
 * the main list, and the dialogs, cards and rows it uses. ReadRecordScreen reads the view model's
 * uiState on every composition and derives everything from it: the search filters records and
 * sessions by book name, a selected day narrows both, and the filter picks one of four list
 * layouts. Deletions and merges go through local dialog state first (pendingAction with
 * showConfirm, deleteTarget, mergeTarget) and reach the view model only when confirmed or when
 * confirmation is switched off.
 */
package io.legado.app.ui.book.readRecord

import android.content.Intent
import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Book
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ui.common.LegadoThemeWithBackground
import app.ui.common.pageTopBarContainerColor
import io.legado.app.data.entities.readRecord.ReadRecord
import io.legado.app.data.entities.readRecord.ReadRecordSession
import io.legado.app.data.repository.ReadRecordRepository
import io.legado.app.data.repository.ReadRecordRepository.duration
import io.legado.app.ui.book.readRecord.components.HeatmapCalendar
import io.legado.app.ui.book.readRecord.components.SummaryCard
import io.legado.app.ui.book.readRecord.components.formatDuration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Asks to delete one session's book record. */
fun interface SessionDeleteHandler {
    fun onDelete(session: ReadRecordSession)
}

/** All reading records; a record opens its book's record screen. */
@Composable
fun ReadRecordContent(activity: ReadRecordActivity) {
    // viewModel() takes the view model from the activity's own owner; a record click starts
    // BookReadRecordActivity with bookName and bookAuthor as extras.
    ReadRecordScreen(viewModel(), onBack = { activity.finish() }) { bookName, bookAuthor ->
        activity.startActivity(
            Intent(activity, BookReadRecordActivity::class.java)
                .putExtra("bookName", bookName).putExtra("bookAuthor", bookAuthor)
        )
    }
}

/** One book's record, over the theme's background picture. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ReadRecordContent(activity: BookReadRecordActivity, bookName: String, bookAuthor: String) {
    // The Scaffold is transparent so the theme's background picture shows through the whole
    // screen.
    LegadoThemeWithBackground(activity.bgImage) {
        Scaffold(
            containerColor = Color.Transparent,
            topBar = {
                TopAppBar(
                    title = {
                        Column {
                            Text(bookName, style = MaterialTheme.typography.titleLarge.copy(fontSize = 20.sp))
                            Text(bookAuthor, style = MaterialTheme.typography.labelMedium)
                        }
                    },
                    navigationIcon = { IconButton(onClick = { activity.finish() }, content = readRecordPiece(9)) }
                )
            }
        ) { padding ->
            ReadRecordDetail(bookName, bookAuthor, viewModel(), Modifier.padding(padding))
        }
    }
}

/**
 * The main record list. Every list below is recomputed from state on each composition, so search,
 * day and filter changes in the view model show up without further bookkeeping here.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ReadRecordScreen(
    viewModel: ReadRecordViewModel,
    onBack: () -> Unit,
    onBookClick: (String, String) -> Unit,
) {
    val uiState = viewModel.uiState
    val state = uiState.value
    var showSearch by remember { mutableStateOf(false) }
    var showCalendar by remember { mutableStateOf(false) }
    // pendingAction holds the deletion to run once the bulk-delete dialog is confirmed;
    // showConfirm is compared against true, so any other value keeps the dialog shut.
    val pendingAction = remember { mutableStateOf<Any?>(null) }
    val showConfirm = remember { mutableStateOf<Any?>(false) }
    val deleteTarget = remember { mutableStateOf<ReadRecord?>(null) }
    // skipDeleteConfirm lives only in remember, so it lasts while this screen stays composed and
    // starts as false again afterwards.
    val skipDeleteConfirm = remember { mutableStateOf(false) }
    val mergeTarget = remember { mutableStateOf<ReadRecord?>(null) }

    // A blank or whitespace-only query trims to empty, and every name contains the empty string,
    // so nothing is filtered out.
    val query = state.searchQuery.orEmpty().trim()
    // The search matches the book name only, ignoring case; the author is not searched.
    val records = state.records.filter { it.bookName.contains(query, ignoreCase = true) }
    val sessions = state.sessions.filter { it.bookName.contains(query, ignoreCase = true) }
    // Sessions count toward the day they start on: one from 23:30 to 00:30 counts, with its full
    // duration, on the first day.
    val countsByDay = sessions.groupingBy { ReadRecordRepository.dayOf(it.startTime) }.eachCount()
    val durationByDay = sessions.groupBy { ReadRecordRepository.dayOf(it.startTime) }.mapValues { (_, l) -> l.sumOf { it.duration } }
    // With no selected date, every matching session shows.
    val shownSessions = state.selectedDate?.let { day -> sessions.filter { ReadRecordRepository.dayOf(it.startTime) == day } } ?: sessions
    val shownRecords = if (state.selectedDate == null) records else {
        // A record stays when one of the day's sessions has the same deviceId, bookName and
        // bookAuthor, the triple that ReadRecord.key also uses.
        val keys = shownSessions.map { Triple(it.deviceId, it.bookName, it.bookAuthor) }.toSet()
        records.filter { Triple(it.deviceId, it.bookName, it.bookAuthor) in keys }
    }
    // With skip on, the record is deleted at once by putting its single key into selectedRecords
    // and calling deleteSelected, the same steps as the dialog's confirm button; otherwise the
    // dialog opens for it.
    val onDelete = { record: ReadRecord ->
        if (skipDeleteConfirm.value) viewModel.run { selectedRecords.value = listOf(record.key); deleteSelected() }
        else deleteTarget.value = record
    }
    // A session is turned into a ReadRecord with the same three fields, so deleting from the
    // timeline follows the same confirm and skip rules as deleting a record row.
    val onSessionDelete = SessionDeleteHandler { onDelete(ReadRecord(it.deviceId, it.bookName, it.bookAuthor)) }

    Scaffold(
        topBar = {
            if (state.isSelectionMode) {
                TopAppBar(
                    title = { ReadRecordContentLambda(uiState, 0)() },
                    navigationIcon = { IconButton(onClick = { viewModel.exitSelection() }, content = readRecordPiece(5)) },
                    actions = {
                        IconButton(onClick = {
                            viewModel.selectAll(shownRecords.map { it.key } + shownSessions.map { Triple(it.deviceId, it.bookName, it.bookAuthor) })
                        }, content = readRecordPiece(6))
                        IconButton(onClick = {
                            // Deletion waits for the confirm dialog; with nothing selected nothing opens.
                            if (uiState.value.selectedKeys.isNotEmpty()) {
                                // The deletion is stored, not run, until the confirm dialog at the
                                // end of this function is answered.
                                pendingAction.value = { viewModel.deleteSelected() }
                                showConfirm.value = true
                            }
                        }, content = readRecordPiece(8))
                    }
                )
            } else {
                // The title's mode line is drawn in onSecondary, so the bar takes the secondary colours.
                val onBar = MaterialTheme.colorScheme.onSecondary
                // Search and calendar only toggle local flags; the third action calls switchFilter
                // on the view model.
                TopAppBar(
                    title = { ReadRecordContentLambda(viewModel.filter, 1)() },
                    navigationIcon = { IconButton(onClick = onBack, content = readRecordPiece(9)) },
                    actions = {
                        IconButton(onClick = { showSearch = !showSearch }, content = readRecordPiece(7))
                        IconButton(onClick = { showCalendar = !showCalendar }, content = readRecordPiece(10))
                        IconButton(onClick = { viewModel.switchFilter() }) { ReadRecordContentLambda(viewModel.filter, 2)() }
                    },
                    colors = TopAppBarDefaults.topAppBarColors(
                        containerColor = pageTopBarContainerColor(), titleContentColor = onBar,
                        navigationIconContentColor = onBar, actionIconContentColor = onBar
                    )
                )
            }
        }
    ) { padding ->
        LazyColumn(Modifier.fillMaxSize().padding(padding)) {
            if (showSearch) item {
                OutlinedTextField(
                    value = state.searchQuery.orEmpty(),
                    onValueChange = { viewModel.updateSearchQuery(it) },
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                    placeholder = readRecordPiece(11),
                    leadingIcon = readRecordPiece(12),
                    trailingIcon = {
                        if (!state.searchQuery.isNullOrEmpty()) {
                            // The clear button appears only while a query is set, and it empties
                            // the query rather than closing the field.
                            IconButton(onClick = { viewModel.updateSearchQuery("") }, content = readRecordPiece(13))
                        }
                    },
                    singleLine = true
                )
            }
            if (showCalendar) item {
                // The heatmap gets counts and durations from all sessions that match the search,
                // not only the selected day, so picking a date does not blank out the other days.
                HeatmapCalendar(
                    countsByDay, durationByDay, state.heatmapMode, state.selectedDate,
                    onDateSelected = { viewModel.selectedDate.value = it },
                    onModeChange = { viewModel.heatmapMode.value = it },
                    onDismiss = { showCalendar = false }
                )
            }
            // The summary adds up the shown records and lists the three read most recently; with
            // fewer than three records, it lists them all.
            item {
                SummaryCard(
                    shownRecords.sumOf { it.readTime }, shownRecords.size,
                    shownRecords.sortedByDescending { it.lastRead }.take(3), viewModel
                )
            }
            state.selectedDate?.let { day -> item { Text("$day 的记录", Modifier.padding(horizontal = 16.dp), color = MaterialTheme.colorScheme.primary) } }
            when (state.filter) {
                ReadRecordFilter.AGGREGATE -> {
                    // Times are added up over the sessions themselves, not over the joined spans.
                    val byDay = ReadRecordRepository.groupByDay(shownSessions)
                    // groupBySession works from the day groups, while both sets of totals come
                    // from byDay itself.
                    val days = ReadRecordRepository.groupBySession(byDay)
                    val dayItem = RecordDayItem(days, ReadRecordRepository.dayTotals(byDay), ReadRecordRepository.sessionTotals(byDay))
                    items(days.size) { with(dayItem) { invoke(it) } }
                }
                ReadRecordFilter.TIMELINE -> {
                    val days = ReadRecordRepository.groupByDay(shownSessions)
                    val totals = ReadRecordRepository.dayTotals(days)
                    // Day titles and sessions are flattened into one list, each date string before
                    // its sessions: days with two and one sessions give [date1, s, s, date2, s],
                    // five items, told apart by type below. Each session row also gets its index
                    // and the whole list.
                    val list: List<Any> = days.flatMap { listOf(it.date) + it.sessions }
                    items(list.size) { index ->
                        when (val item = list[index]) {
                            is String -> DayTitle(item, totals[item] ?: 0L)
                            is ReadRecordSession -> with(RecordSessionItem(item, index, list, viewModel, state, onBookClick, onSessionDelete)) { invoke() }
                        }
                    }
                }
                ReadRecordFilter.LATEST, ReadRecordFilter.READ_TIME -> {
                    val sorted = if (state.filter == ReadRecordFilter.LATEST) shownRecords.sortedByDescending { it.lastRead }
                    else shownRecords.sortedByDescending { it.readTime }
                    // Rows are keyed by record key, so per-row state such as the chapter title and
                    // the menu follows its record when the sort order changes. In selection mode a
                    // tap toggles the record; otherwise it opens that book's record screen through
                    // onBookClick.
                    items(sorted, key = { it.key }) { record ->
                        ReadRecordItem(
                            record, viewModel, state.isSelectionMode, record.key in state.selectedKeys,
                            onClick = { if (state.isSelectionMode) viewModel.toggleSelection(record.key) else onBookClick(record.bookName, record.bookAuthor) },
                            onLongClick = { viewModel.startSelection(record.key) },
                            onMerge = { mergeTarget.value = record },
                            onDelete = { onDelete(record) }
                        )
                    }
                }
            }
            // The empty text shows only when both lists are empty, whatever the filter.
            if (shownRecords.isEmpty() && shownSessions.isEmpty()) item {
                Text("暂无阅读记录", Modifier.fillMaxWidth().padding(32.dp), color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
        }
    }

    // The bulk-delete dialog takes its count from selectedKeys; both buttons are
    // RecordButtonAction objects built on pendingAction and showConfirm, remembered so they
    // survive recomposition.
    if (showConfirm.value == true) {
        val dismiss = remember { RecordButtonAction(showConfirm, pendingAction, 0) }
        AlertDialog(
            onDismissRequest = { dismiss.invoke() },
            title = readRecordPiece(3),
            text = { Text("确定要删除选中的 ${state.selectedKeys.size} 本书的阅读记录吗？") },
            confirmButton = {
                val confirm = remember { RecordButtonAction(pendingAction, showConfirm, 1) }
                TextButton(onClick = { confirm.invoke() }) { readRecordPiece(1)() }
            },
            dismissButton = { TextButton(onClick = { dismiss.invoke() }) { Text("取消") } }
        )
    }
    // The single-record dialog stays open while deleteTarget is set; every button clears it.
    deleteTarget.value?.let { record ->
        AlertDialog(
            onDismissRequest = { deleteTarget.value = null },
            title = readRecordPiece(3),
            text = {
                Column {
                    Text("确定要删除这条阅读记录吗？")
                    Row(Modifier.padding(top = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                        // The tick is stored as soon as it changes, even if the dialog is then
                        // cancelled, and from then on onDelete deletes without asking.
                        Checkbox(checked = skipDeleteConfirm.value, onCheckedChange = { skipDeleteConfirm.value = it })
                        Text("不再提示", Modifier.padding(start = 8.dp))
                    }
                }
            },
            confirmButton = {
                TextButton(onClick = {
                    viewModel.selectedRecords.value = listOf(record.key)
                    viewModel.deleteSelected()
                    deleteTarget.value = null
                }) { readRecordPiece(1)() }
            },
            dismissButton = { TextButton(onClick = { deleteTarget.value = null }) { Text("取消") } }
        )
    }
    // The merge dialog gets all records, not the search-filtered ones, so the candidates are not
    // limited by the current query.
    mergeTarget.value?.let { MergeDialog(viewModel, it, state.records, mergeTarget) }
}

/**
 * This triple identifies a record in selection, list keys and merging; records that differ only in
 * device are distinct.
 */
val ReadRecord.key get() = Triple(deviceId, bookName, bookAuthor)

/**
 * Built once when the file loads; readRecordPiece indexes into it, so valid indexes run from 0 to
 * 29 and any other index throws ArrayIndexOutOfBoundsException.
 */
private val readRecordPieces = Array(30) {
    @Suppress("UNCHECKED_CAST")
    (ComposableLambdaSwitch(it) as @Composable () -> Unit)
}

/** The first commit's composable singleton [index] of these screens (icons and labels, [ComposableLambdaSwitch]). */
fun readRecordPiece(index: Int): @Composable () -> Unit = readRecordPieces[index]

/** Picks the other records of the same book name to merge into [record]. */
@Composable
private fun MergeDialog(viewModel: ReadRecordViewModel, record: ReadRecord, all: List<ReadRecord>, show: MutableState<ReadRecord?>) {
    // Candidates share the exact book name but differ in device or author; the record itself is
    // left out by key.
    val others = all.filter { it.bookName == record.bookName && it.key != record.key }
    // Every candidate starts ticked.
    val chosen = remember { mutableStateOf(others.toSet()) }
    AlertDialog(
        onDismissRequest = { show.value = null },
        title = readRecordPiece(4),
        text = {
            Column {
                if (others.isEmpty()) Text("没有其他同名书籍的记录")
                others.forEach { other ->
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // Ticking adds the record to the chosen set and unticking removes it, each
                        // time building a new set so the state sees a new value.
                        Checkbox(other in chosen.value, { chosen.value = if (it) chosen.value + other else chosen.value - other })
                        // An empty author shows placeholder text instead of nothing.
                        Text("${other.bookAuthor.ifEmpty { "未知作者" }}（${other.deviceId}）${formatDuration(other.readTime)}")
                    }
                }
            }
        },
        confirmButton = {
            TextButton(onClick = {
                // An empty choice saves nothing; the dialog closes either way.
                val sources = others.filter { it in chosen.value }
                if (sources.isNotEmpty()) viewModel.viewModelScope.launch { viewModel.saveSourceRecords(record, sources) }
                show.value = null
            }) { Text("合并到 ${record.bookAuthor.ifEmpty { "未知作者" }}") }
        },
        dismissButton = { TextButton(onClick = { show.value = null }) { Text("取消") } }
    )
}

/**
 * A day heading: the date on the left and the day's formatted total on the right.
 */
@Composable
private fun DayTitle(date: String, total: Long) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(date, style = MaterialTheme.typography.titleSmall, fontWeight = FontWeight.Bold)
        Spacer(Modifier.weight(1f))
        Text("共${formatDuration(total)}", style = MaterialTheme.typography.labelMedium, color = MaterialTheme.colorScheme.primary)
    }
}

/** A day of the aggregate view: its total, then each book read that day with its time. */
@Composable
fun RecordDayHeader(
    date: String,
    sessions: List<ReadRecordSession>,
    totalDuration: Long,
    sessionDurationMap: Map<Triple<String, String, String>, Long>,
) {
    // Durations are looked up by (date, bookName, bookAuthor), a key without deviceId, so sessions
    // of one book from several devices share one figure; a missing entry shows zero.
    Card(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp)) {
        DayTitle(date, totalDuration)
        sessions.forEach { session ->
            Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp)) {
                Text(session.bookName, Modifier.weight(1f), maxLines = 1)
                Text(formatDuration(sessionDurationMap[Triple(date, session.bookName, session.bookAuthor)] ?: 0L))
            }
        }
        Spacer(Modifier.size(8.dp))
    }
}

/**
 * A new formatter is made on each call, in the default locale and time zone.
 */
private fun clock(time: Long) = SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(time))

/** One reading session of the timeline; long press selects, the delete button asks first. */
@Composable
fun RecordSessionCard(
    session: ReadRecordSession,
    isSessionLast: Boolean,
    viewModel: ReadRecordViewModel,
    isRecordExpanded: Boolean,
    isRecordSelected: Boolean,
    onPrimaryClick: () -> Unit,
    onToggleSelection: () -> Unit,
    onDeleteRequest: () -> Unit,
) {
    // As on a record card, the chapter title resets and reloads when the session's book changes.
    val chapterTitle = remember(session.bookName, session.bookAuthor) { mutableStateOf("") }
    LaunchedEffect(session.bookName, session.bookAuthor) {
        ChapterTitleLoader(viewModel, ReadRecord(session.deviceId, session.bookName, session.bookAuthor), chapterTitle)()
    }
    // The last session of a day gets 16dp of bottom padding instead of 4dp.
    Card(
        Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp, top = 4.dp, bottom = if (isSessionLast) 16.dp else 4.dp)
            .combinedClickable(onLongClick = onToggleSelection, onClick = onPrimaryClick),
        colors = if (isRecordSelected) CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.primaryContainer) else CardDefaults.cardColors()
    ) {
        Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            // Selection mode is read from the view model here, not passed in; the checkbox, like a
            // tap, calls onPrimaryClick.
            if (viewModel.isSelectionMode.value) Checkbox(isRecordSelected, { onPrimaryClick() })
            Column(Modifier.weight(1f)) {
                Text(session.bookName, fontWeight = FontWeight.Medium)
                Text(
                    "${clock(session.startTime)} - ${clock(session.endTime)}  ${formatDuration(session.duration)}",
                    style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant
                )
                // When expanded, the line shows even while the title is still empty.
                if (chapterTitle.value.isNotEmpty() || isRecordExpanded) {
                    Text("读到：${chapterTitle.value}", style = MaterialTheme.typography.bodySmall, maxLines = 1)
                }
            }
            IconButton(onClick = onDeleteRequest) { Icon(Icons.Default.Delete, "删除记录", tint = MaterialTheme.colorScheme.error) }
        }
    }
}

/** One cover of the summary card's stack: the picture, or a book icon while there is none. */
@Composable
fun BookStackItemContent(bitmapList: MutableState<List<Bitmap?>>, index: Int, contentColor: Color) {
    Box(Modifier.size(width = 48.dp, height = 64.dp), contentAlignment = Alignment.Center) {
        // Because of getOrNull, an index past the end of the list shows the icon, just as a
        // missing picture does.
        val coverBitmap = bitmapList.value.getOrNull(index)
        if (coverBitmap != null) {
            Image(coverBitmap.asImageBitmap(), null, Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
        } else {
            Icon(Icons.Default.Book, null, Modifier.size(20.dp), tint = contentColor)
        }
    }
}

/**
 * Colours for the summary card and its stacked covers, taken from the current Material colour
 * scheme.
 */
@Composable
fun readRecordBookStackSurfaceColor(): Color = MaterialTheme.colorScheme.surfaceVariant

@Composable
fun readRecordSummaryCardContainerColor(): Color = MaterialTheme.colorScheme.surface
