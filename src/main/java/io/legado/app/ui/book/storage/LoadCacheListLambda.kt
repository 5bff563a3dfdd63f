/*
 * Loads the per-entry detail rows for one cache type when its row is expanded. Only BOOK_CACHE,
 * TTS_CACHE, ACACHE_DISK, DB_CACHE and WEBVIEW_CACHE have entries; every other type yields an
 * empty list.
 */
package io.legado.app.ui.book.storage

import io.legado.app.help.storage.CacheKotlinUtils
import io.legado.app.help.storage.DetailRow

class LoadCacheListLambda(private val type: CacheType) {
    suspend fun invoke(): List<DetailRow> {
        return when (type) {
            CacheType.BOOK_CACHE -> {
                CacheKotlinUtils.getBookCacheDetails()
            }

            CacheType.TTS_CACHE -> {
                CacheKotlinUtils.getTtsCacheDetails()
            }

            CacheType.ACACHE_DISK -> {
                CacheKotlinUtils.getACacheDiskDetails()
            }

            CacheType.DB_CACHE -> {
                CacheKotlinUtils.getDbCacheDetails()
            }

            CacheType.WEBVIEW_CACHE -> {
                CacheKotlinUtils.getWebViewCacheDetails()
            }

            else -> emptyList()
        }
    }
}
