/*
 * Renders one record as a clickable card whose reactions all come from the caller through
 * callbacks. It keeps only two pieces of state of its own: the loaded chapter title and whether
 * the menu is open. The chapter title is fetched in a launched effect tied to the book's name and
 * author. Both the card and its checkbox route to the same onClick, so selection toggles along one
 * path.
 */
package io.legado.app.ui.book.readRecord

import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import io.legado.app.data.entities.readRecord.ReadRecord
import io.legado.app.ui.book.readRecord.components.formatDuration
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * One book's record: its time read, when it was last read and the chapter it is at; a tap opens
 * it (or selects it in selection mode), a long press starts selection, its menu merges or deletes.
 */
@Composable
fun ReadRecordItem(
    record: ReadRecord,
    viewModel: ReadRecordViewModel,
    isSelectionMode: Boolean,
    isSelected: Boolean,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    onMerge: () -> Unit,
    onDelete: () -> Unit,
) {
    // Keyed on name and author, the title resets to empty when the card is reused for another
    // book, and the effect below runs again for that book.
    val chapterTitle = remember(record.bookName, record.bookAuthor) { mutableStateOf("") }
    // ChapterTitleLoader is handed the state itself, which the text further down reads.
    LaunchedEffect(record.bookName, record.bookAuthor) { ChapterTitleLoader(viewModel, record, chapterTitle)() }
    var menu by remember { mutableStateOf(false) }
    Card(
        Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp).combinedClickable(onLongClick = onLongClick, onClick = onClick),
        colors = if (isSelected) CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.primaryContainer) else CardDefaults.cardColors()
    ) {
        Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            // The checkbox ignores its new value and calls onClick, so ticking it does the same as
            // tapping the card.
            if (isSelectionMode) Checkbox(isSelected, { onClick() })
            Column(Modifier.weight(1f)) {
                Text(record.bookName, fontWeight = FontWeight.Medium)
                Text(record.bookAuthor, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
                // lastRead is read as epoch milliseconds and shown in the device's default locale
                // and time zone.
                Text(
                    "阅读 ${formatDuration(record.readTime)} · 最后阅读 " +
                        SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date(record.lastRead)),
                    style = MaterialTheme.typography.bodySmall
                )
                // An empty title hides this line entirely.
                if (chapterTitle.value.isNotEmpty()) Text("读到：${chapterTitle.value}", style = MaterialTheme.typography.bodySmall, maxLines = 1)
            }
            Box {
                // The menu's open flag is local; each item closes it before calling its callback,
                // so the menu is gone even when the callback opens a dialog.
                IconButton(onClick = { menu = true }, content = readRecordPiece(16))
                DropdownMenu(menu, { menu = false }) {
                    DropdownMenuItem(
                        text = readRecordPiece(17), leadingIcon = readRecordPiece(0),
                        onClick = { menu = false; onMerge() }
                    )
                    DropdownMenuItem(
                        text = readRecordPiece(1),
                        leadingIcon = readRecordPiece(2),
                        onClick = { menu = false; onDelete() }
                    )
                }
            }
        }
    }
}
