/*
 * Returns the total size of book_cache under the cache root, served from
 * StorageSizeCache.bookCacheSize while fresh and non-negative, otherwise measured, stored and
 * persisted through saveCache.
 */
package io.legado.app.help.storage

import splitties.init.appCtx
import io.legado.app.utils.ClipboardUtils

/**
 * 书籍缓存加载器。
 *
 * 统计缓存目录下 book_cache 目录中所有文件的总大小。
 */
object BookCacheSizeLoader {
    suspend fun load(): Long {
        if (StorageSizeCache.isFresh() && StorageSizeCache.bookCacheSize.get() >= 0L) {
            return StorageSizeCache.bookCacheSize.get()
        }
        val size = StorageSizeCache.dirSize(ClipboardUtils.childDir(ClipboardUtils.cacheRoot(appCtx), "book_cache"), emptySet())
        StorageSizeCache.bookCacheSize.set(size)
        StorageSizeCache.saveCache()
        return size
    }
}
