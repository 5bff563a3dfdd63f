/*
 * Returns the total size of cacheDir/ACache, reusing StorageSizeCache.aCacheSize while fresh and
 * non-negative, else measuring, storing and persisting it.
 */
package io.legado.app.help.storage

import splitties.init.appCtx

/**
 * ACache 缓存加载器。
 *
 * 统计 cacheDir/ACache 目录下所有文件的总大小。
 */
object ACacheSizeLoader {
    suspend fun load(): Long {
        if (StorageSizeCache.isFresh() && StorageSizeCache.aCacheSize.get() >= 0L) {
            return StorageSizeCache.aCacheSize.get()
        }
        val size = StorageSizeCache.dirSize(java.io.File(appCtx.cacheDir, "ACache"), emptySet())
        StorageSizeCache.aCacheSize.set(size)
        StorageSizeCache.saveCache()
        return size
    }
}
