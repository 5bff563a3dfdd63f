/*
 * Draws the storage-management screen from three state flows on the model: status, per-type cache
 * info and total size. Every destructive action goes through a confirmation dialog. Row clear
 * buttons and the toolbar's clear-all button only set local state; the dialogs shown on the next
 * recomposition call the model and then reset that state, whether confirmed or dismissed. Refresh
 * and retry share one action that drops stored size totals before re-measuring. The list holds a
 * summary card, an optional failure row, one item per cache type and two footer texts.
 */
package io.legado.app.ui.book.storage

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ui.compose.CacheSummaryCardContent
import io.legado.app.help.storage.StorageSizeCache
import io.legado.app.utils.ClipboardUtils

@Composable
fun StorageManageScreen(
    model: StorageManageViewModel = viewModel(),
    onBackClick: () -> Unit
) {
    // Each flow is collected so that value changes recompose the screen.
    val status by model.status.collectAsState()
    val cacheInfos by model.cacheInfos.collectAsState()
    val totalSize by model.totalSize.collectAsState()
    val context = LocalContext.current
    // Non-null while a single-target clear awaits confirmation; it holds the type and optional
    // entry id chosen in a row.
    val pendingClear = remember { mutableStateOf<CacheTarget?>(null) }
    // True while the clear-all confirmation dialog is up.
    val showClearAll = remember { mutableStateOf(false) }

    val accentColor = MaterialTheme.colorScheme.primary
    // Refresh and retry measure again: the loaders' stored totals are dropped first.
    val reload = {
        StorageSizeCache.invalidate()
        model.refreshCacheInfo()
    }
    // Uses the same title rule as ClearCacheLambda: the entry id first, else the type name.
    pendingClear.value?.let { target ->
        val title = target.detailId ?: model.getCacheTypeName(target.type)
        ClearCacheDialog(
            title,
            {
                model.clearCache(target.type, target.detailId)
                // Confirm and dismiss both reset the target, which removes the dialog on the next
                // recomposition.
                pendingClear.value = null
            },
            { pendingClear.value = null }
        )
    }
    if (showClearAll.value) {
        ClearAllCacheDialog(
            {
                model.clearAllCache()
                showClearAll.value = false
            },
            { showClearAll.value = false }
        )
    }
    Scaffold(
        topBar = {
            LeftBar(
                accentColor = accentColor,
                bg = Color.Transparent,
                title = storageTitle,
                onBackClick = onBackClick
            ) {
                IconButton(onClick = reload, content = refreshIcon)
                // Disabled while a clear runs. This reads the flow's current value, not the
                // collected status.
                IconButton(
                    onClick = { showClearAll.value = true },
                    enabled = model.status.value !is Clearing,
                    content = clearAllIcon
                )
            }
        },
        containerColor = Color.Transparent
    ) { padding ->
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(padding),
            contentPadding = PaddingValues(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            item {
                Spacer(modifier = Modifier.padding(top = 4.dp))
                BoxWithConstraints(
                    Modifier.fillMaxWidth().clip(RoundedCornerShape(16.dp)).background(accentColor).padding(20.dp)
                ) {
                    // The card gets the total size and how many cache types currently hold data
                    // (size above zero). For example, sizes 0, 3 KB and 1 MB give a count of 2.
                    with(CacheSummaryCardContent(totalSize, cacheInfos.count { it.size > 0 })) { Content() }
                }
            }
            // A failed sizing (ErrorState) or clearing (Error) shows its message and a retry.
            val failure = (status as? ErrorState)?.message ?: (status as? Error)?.message
            if (failure != null) item {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(failure, Modifier.weight(1f), color = MaterialTheme.colorScheme.error)
                    IconButton(onClick = reload, content = retryIcon)
                }
            }
            // One row per cache type. A row reports size toggles to updateCacheSize and clear taps
            // as a pending target, so no clear runs without the dialog.
            itemsIndexed(items = cacheInfos) { _, cacheInfo ->
                val icon = getCacheTypeIcon(cacheInfo.type)
                CacheInfoItem(
                    cacheInfo = cacheInfo,
                    icon = icon,
                    status = status,
                    onUpdateSize = model::updateCacheSize,
                    onClearCache = { type, detailId ->
                        pendingClear.value = CacheTarget(type, detailId)
                    },
                    onJumpTo = { model.jumpToDetailList(context, it) }
                )
            }
            item {
                Spacer(modifier = Modifier.padding(top = 4.dp))
                Text(
                    text = "总缓存大小：${ClipboardUtils.formatSize(totalSize)}",
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }
            item {
                Spacer(modifier = Modifier.padding(bottom = 16.dp))
                Text(
                    text = "注意：清理缓存可能导致部分功能异常或影响书源调试，请谨慎操作。",
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.error
                )
            }
        }
    }
}
