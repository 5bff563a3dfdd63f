/*
 * Clears one cache kind, or one entry of it. It publishes a Clearing status, dispatches on the
 * cache type to the matching clear call, then refreshes the sizes; if any call throws, it
 * publishes an Error instead.
 */
package io.legado.app.ui.book.storage

import io.legado.app.help.storage.CacheKotlinUtils

class ClearCacheLambda(
    private val detailId: String?,
    private val model: StorageManageViewModel,
    private val cacheType: CacheType
) {
    suspend fun invoke() {
        // The title is the entry id when one is given, else the type's display name.
        val title = detailId ?: model.getCacheTypeName(cacheType)
        model.mutableStatus.value = Clearing(title)
        try {
            when (cacheType) {
                CacheType.BOOK_CACHE -> {
                    // A null detailId is passed unchanged here and in the other id-taking
                    // branches. The epub, temp and log branches ignore the id.
                    CacheKotlinUtils.clearBookCache(detailId)
                }

                CacheType.EPUB_CACHE -> {
                    CacheKotlinUtils.clearEpubCache()
                }

                CacheType.TEMP_CACHE -> {
                    CacheKotlinUtils.clearTempCache()
                }

                CacheType.TTS_CACHE -> {
                    CacheKotlinUtils.clearTtsCache(detailId)
                }

                CacheType.ACACHE_DISK -> {
                    CacheKotlinUtils.clearACacheDisk(detailId)
                }

                CacheType.DB_CACHE -> {
                    CacheKotlinUtils.clearDbCache(detailId)
                }

                CacheType.LOG_CACHE -> {
                    CacheKotlinUtils.clearLogCache()
                }

                CacheType.WEBVIEW_CACHE -> {
                    CacheKotlinUtils.clearWebViewCache(detailId)
                }
            }
            model.refreshCacheInfo()
        } catch (error: Exception) {
            model.mutableStatus.value = Error(error.message ?: "清理失败")
        }
    }
}
