/*
 * Builds the storage screen's pieces: a top bar, one card per cache type, and two confirm dialogs.
 * None of them keeps state of its own. What a card shows comes from its CacheInfo and the screen
 * state passed in, and each click only calls back with a CacheType, plus an item's key when one
 * item is meant. Cache types travel as enum names in CacheInfo.type and are turned back into
 * CacheType with valueOf, so a name that is not an enum constant throws.
 */
package io.legado.app.ui.book.storage

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Book
import androidx.compose.material.icons.filled.Cached
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Description
import androidx.compose.material.icons.filled.Folder
import androidx.compose.material.icons.filled.MenuBook
import androidx.compose.material.icons.filled.RecordVoiceOver
import androidx.compose.material.icons.filled.Storage
import androidx.compose.material.icons.filled.Web
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import io.legado.app.help.storage.DetailRow
import io.legado.app.ui.book.source.check.SourceCheckLambda

/** A piece of the first commit's screen: [SourceCheckLambda] `index` under its compose key. */
private fun piece(key: Int, index: Int) = composableLambdaInstance(key, false, SourceCheckLambda(index)) as @Composable () -> Unit

/**
 * These are built once, when the file's top-level values are first initialised, so every use
 * shares the same lambda. Each pairs a compose key with a SourceCheckLambda index passed straight
 * to piece.
 */
internal val storageTitle = piece(-1360707797, 5)
private val backIcon = piece(223409772, 6)
internal val refreshIcon = piece(-1037295171, 7)
internal val clearAllIcon = piece(-1277862092, 8)
internal val retryIcon = piece(1011062145, 9)

/**
 * Maps an enum name to its card icon; for example, "LOG_CACHE" gives the Description icon. valueOf
 * throws IllegalArgumentException on any other string, and the when covers all eight constants, so
 * a new CacheType needs a branch here before it compiles.
 */
fun getCacheTypeIcon(type: String): ImageVector = when (CacheType.valueOf(type)) {
    CacheType.BOOK_CACHE -> Icons.Default.Book
    CacheType.EPUB_CACHE -> Icons.Default.MenuBook
    CacheType.TEMP_CACHE -> Icons.Default.Folder
    CacheType.TTS_CACHE -> Icons.Default.RecordVoiceOver
    CacheType.ACACHE_DISK -> Icons.Default.Cached
    CacheType.DB_CACHE -> Icons.Default.Storage
    CacheType.LOG_CACHE -> Icons.Default.Description
    CacheType.WEBVIEW_CACHE -> Icons.Default.Web
}

/**
 * A TopAppBar over a bar filled with bg. Its back button is tinted with accentColor and draws
 * backIcon as its content, and title and actions are placed as given.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LeftBar(
    accentColor: Color,
    bg: Color,
    title: @Composable () -> Unit,
    onBackClick: () -> Unit,
    actions: @Composable RowScope.() -> Unit
) {
    TopAppBar(
        title = title,
        navigationIcon = {
            IconButton(onClick = onBackClick, colors = IconButtonDefaults.iconButtonColors(contentColor = accentColor), content = backIcon)
        },
        actions = actions,
        colors = TopAppBarDefaults.topAppBarColors(containerColor = bg)
    )
}

/**
 * A cache type with its size; one that has details expands to them on a click. Its clear buttons,
 * and its items' buttons, are off while something is being cleared.
 */
@Composable
fun CacheInfoItem(
    cacheInfo: CacheInfo,
    icon: ImageVector,
    status: StorageState,
    onUpdateSize: (CacheType) -> Unit,
    onClearCache: (CacheType, String?) -> Unit,
    onJumpTo: (DetailRow) -> Unit
) {
    // Parsed once per composition, so the whole-type and per-item delete buttons send the same
    // CacheType.
    val type = CacheType.valueOf(cacheInfo.type)
    // Only a Clearing status turns the delete buttons off; any other status leaves them on.
    val enabled = status !is Clearing
    Card(modifier = Modifier.fillMaxWidth()) {
        // Clicking the header reports through onUpdateSize. Whether the card is open is read back
        // from cacheInfo.isExpanded, so this composable keeps no open state of its own.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(enabled = cacheInfo.hasDetails) { onUpdateSize(type) }
                .padding(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(icon, contentDescription = null, tint = MaterialTheme.colorScheme.primary)
            Spacer(modifier = Modifier.width(12.dp))
            Column(modifier = Modifier.weight(1f)) {
                Text(cacheInfo.name, style = MaterialTheme.typography.titleMedium)
                cacheInfo.countText?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
            }
            Text(cacheInfo.sizeText, style = MaterialTheme.typography.bodyMedium)
            // A null detail id asks to clear the whole type.
            IconButton(onClick = { onClearCache(type, null) }, enabled = enabled) {
                Icon(Icons.Default.Delete, contentDescription = "清理" + cacheInfo.name)
            }
        }
        // An open card with no items shows a single placeholder line instead of an empty area.
        if (cacheInfo.isExpanded) {
            if (cacheInfo.details.isEmpty()) {
                Text("无缓存", modifier = Modifier.padding(12.dp), style = MaterialTheme.typography.bodySmall)
            }
            // Item rows start 48dp in: 12dp row padding plus the 24dp icon plus the 12dp spacer,
            // so their text lines up under the type's name. Clicking a row calls onJumpTo, and its
            // delete button passes row.key as the detail id.
            cacheInfo.details.forEach { row ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onJumpTo(row) }
                        .padding(start = 48.dp, end = 12.dp, top = 4.dp, bottom = 4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Column(modifier = Modifier.weight(1f)) {
                        Text(row.title, style = MaterialTheme.typography.bodyMedium)
                        // An item with an empty summary takes a single line.
                        if (row.summary.isNotEmpty()) Text(row.summary, style = MaterialTheme.typography.bodySmall)
                    }
                    Text(row.sizeText, style = MaterialTheme.typography.bodySmall)
                    IconButton(onClick = { onClearCache(type, row.key) }, enabled = enabled) {
                        Icon(Icons.Default.Delete, contentDescription = "清理" + row.title)
                    }
                }
            }
        }
    }
}

@Composable
fun ClearCacheDialog(title: String, onConfirm: () -> Unit, onDismiss: () -> Unit) {
    // The dialog does not close itself: both buttons and an outside tap only call back, so the
    // caller must stop composing it. The given title is quoted inside the question.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("清理缓存") },
        text = { Text("确定清理「$title」吗？") },
        confirmButton = { TextButton(onClick = onConfirm) { Text("确定") } },
        dismissButton = { TextButton(onClick = onDismiss) { Text("取消") } }
    )
}

@Composable
fun ClearAllCacheDialog(onConfirm: () -> Unit, onDismiss: () -> Unit) {
    // Same shape as ClearCacheDialog, but with a fixed question and no target; the caller decides
    // what confirming clears.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("全部清理") },
        text = { Text("确定清理所有缓存吗？") },
        confirmButton = { TextButton(onClick = onConfirm) { Text("确定") } },
        dismissButton = { TextButton(onClick = onDismiss) { Text("取消") } }
    )
}
