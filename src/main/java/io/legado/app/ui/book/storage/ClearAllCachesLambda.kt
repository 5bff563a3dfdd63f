/*
 * Clears every cache kind in one pass. It marks the model as Clearing, runs each clearing call in
 * a fixed order, then re-measures the sizes.
 */
package io.legado.app.ui.book.storage

import io.legado.app.help.storage.CacheKotlinUtils

class ClearAllCachesLambda(private val model: StorageManageViewModel) {
    suspend fun invoke() {
        model.mutableStatus.value = Clearing("所有缓存")
        try {
            CacheKotlinUtils.clearBookCache(null)
            CacheKotlinUtils.clearEpubCache()
            CacheKotlinUtils.clearTempCache()
            CacheKotlinUtils.clearTtsCache(null)
            CacheKotlinUtils.clearDiskCache()
            CacheKotlinUtils.clearAllDbCache()
            CacheKotlinUtils.clearLogCache()
            CacheKotlinUtils.clearWebViewCache(null)
            model.refreshCacheInfo()
        } catch (error: Exception) {
            // A throw skips the remaining clears and the refresh. A null message falls back to a
            // generic text.
            model.mutableStatus.value = Error(error.message ?: "清理失败")
        }
    }
}
