package io.legado.app.help.storage

import io.legado.app.data.appDb

/** Number of cached books: the folders under book_cache. */
object BookCacheCount {
    /**
     * Only folders count; loose files are not counted, and a missing folder gives 0.
     */
    suspend operator fun invoke(): Int = CacheKotlinUtils.bookCacheDir().listFiles()?.count { it.isDirectory } ?: 0
}

/** Size of the TTS caches. */
object TtsCacheSize {
    /**
     * Walks the whole tree on each call, without the stored totals.
     */
    suspend operator fun invoke(): Long = StorageSizeCache.dirSize(CacheKotlinUtils.ttsCacheDir(), emptySet())
}

/** Number of TTS engines with a cache folder. */
object TtsEngineCount {
    suspend operator fun invoke(): Int = CacheKotlinUtils.ttsCacheDir().listFiles()?.count { it.isDirectory } ?: 0
}

/** Number of ACache files. */
object ACacheCount {
    /**
     * Only files count; a missing folder gives 0.
     */
    suspend operator fun invoke(): Int = CacheKotlinUtils.aCacheDir().listFiles()?.count { it.isFile } ?: 0
}

/** Number of the sources' runtime cache entries. */
object SourceCacheCount {
    suspend operator fun invoke(): Int = appDb.cacheDao.allRuntimeSourceCaches.size
}

/** Size of the WebView data. */
object WebViewCacheSize {
    suspend operator fun invoke(): Long = CacheKotlinUtils.webViewDirs().sumOf { StorageSizeCache.dirSize(it, emptySet()) }
}

/** Number of WebView data items. */
object WebViewItemCount {
    /**
     * Counts the top-level entries of both folders; a missing folder adds 0.
     */
    suspend operator fun invoke(): Int = CacheKotlinUtils.webViewDirs().sumOf { it.listFiles()?.size ?: 0 }
}
