/*
 * Holds the storage screen's state as public MutableStateFlows: a status, the list of cache lines
 * and a total size. Creating the view model starts a size load. Refreshing, updating one type,
 * clearing one type and clearing everything each launch a helper on viewModelScope that is handed
 * this view model. These helpers run until the view model is cleared and write their results back
 * into these flows.
 */
package io.legado.app.ui.book.storage

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.legado.app.help.storage.DetailRow
import io.legado.app.utils.ClipboardUtils
import io.legado.app.utils.ToastUtils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Constant names are stored in CacheInfo.type and parsed back with valueOf, so renaming one breaks
 * that round trip.
 */
enum class CacheType {
    BOOK_CACHE, EPUB_CACHE, TEMP_CACHE, TTS_CACHE, ACACHE_DISK, DB_CACHE, LOG_CACHE, WEBVIEW_CACHE
}

/** One cache type's line: [type] is the enum's name; [details] are loaded when it is expanded. */
data class CacheInfo(
    val type: String,
    val name: String,
    val size: Long,
    val sizeText: String,
    val hasDetails: Boolean,
    val countText: String?,
    val isExpanded: Boolean = false,
    val details: List<DetailRow> = emptyList()
)

/** What a confirmation dialog clears: a whole type, or one of its items when [detailId] is set. */
data class CacheTarget(val type: CacheType, val detailId: String?)

sealed class StorageState

object LoadingState : StorageState()

object LoadedState : StorageState()

data class ErrorState(val message: String) : StorageState()

class StorageManageViewModel : ViewModel() {

    /**
     * status and state are getters that return this same flow, so any holder of either one can
     * also write to it.
     */
    val mutableStatus = MutableStateFlow<StorageState>(LoadingState)
    val status get() = mutableStatus
    val state get() = mutableStatus
    val mutableCacheInfos = MutableStateFlow<List<CacheInfo>>(emptyList())
    val cacheInfos get() = mutableCacheInfos
    val totalSize = MutableStateFlow(0L)

    init {
        refreshCacheInfo()
    }

    fun refreshCacheInfo() {
        // with makes the loader the receiver, so load runs as its member inside the launched
        // coroutine.
        viewModelScope.launch { with(StorageSizesLoader(this@StorageManageViewModel)) { load() } }
    }

    /**
     * The enum name goes in as type so valueOf can parse it back; the line starts closed, with no
     * items.
     */
    fun createCacheInfo(type: CacheType, size: Long, hasDetails: Boolean, countText: String?) =
        CacheInfo(type.name, getCacheTypeName(type), size, ClipboardUtils.formatSize(size), hasDetails, countText)

    fun getCacheTypeName(type: CacheType): String = when (type) {
        CacheType.BOOK_CACHE -> "书籍缓存"
        CacheType.EPUB_CACHE -> "EPUB缓存"
        CacheType.TEMP_CACHE -> "临时文件"
        CacheType.TTS_CACHE -> "TTS缓存"
        CacheType.ACACHE_DISK -> "磁盘缓存"
        CacheType.DB_CACHE -> "书源缓存"
        CacheType.LOG_CACHE -> "日志"
        CacheType.WEBVIEW_CACHE -> "WebView缓存"
    }

    fun updateCacheSize(type: CacheType) {
        viewModelScope.launch { UpdateCacheSizeLambda(this@StorageManageViewModel, type).invoke() }
    }

    fun clearCache(type: CacheType, detailId: String?) {
        // detailId comes first in the helper's arguments; null clears the whole type.
        viewModelScope.launch { ClearCacheLambda(detailId, this@StorageManageViewModel, type).invoke() }
    }

    fun clearAllCache() {
        viewModelScope.launch { ClearAllCachesLambda(this@StorageManageViewModel).invoke() }
    }

    /** Shows where an item's files are. */
    fun jumpToDetailList(context: Context, row: DetailRow) {
        ToastUtils.showToast(context, row.filePath)
    }
}
