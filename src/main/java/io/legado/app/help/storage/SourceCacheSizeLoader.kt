/*
 * Returns the estimated byte total of all runtime source cache entries, reusing
 * StorageSizeCache.sourceCacheSize when fresh and non-negative. Each entry is estimated as key
 * bytes, value bytes and 8. A failed query leaves 0, which is stored and persisted like a real
 * result.
 */
package io.legado.app.help.storage

/**
 * 书源运行时缓存加载器。
 *
 * 书源运行时缓存存在数据库的 cache 表中，
 * 通过统计运行时书源缓存条目的字节数来估算。
 */
object SourceCacheSizeLoader {
    suspend fun load(): Long {
        if (StorageSizeCache.isFresh() && StorageSizeCache.sourceCacheSize.get() >= 0L) {
            return StorageSizeCache.sourceCacheSize.get()
        }
        // 通过数据库查询获取书源缓存总量
        var totalSize = 0L
        try {
            val allCaches = io.legado.app.data.appDb.cacheDao.allRuntimeSourceCaches
            var sum = 0
            for (cache in allCaches) {
                // estimate byte size of key + value
                sum += cache.key.toByteArray().size + (cache.value?.toByteArray()?.size ?: 0) + 8
            }
            totalSize = sum.toLong()
        } catch (e: Exception) {}
        StorageSizeCache.sourceCacheSize.set(totalSize)
        StorageSizeCache.saveCache()
        return totalSize
    }
}
