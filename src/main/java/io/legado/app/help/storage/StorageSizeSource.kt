package io.legado.app.help.storage

import io.legado.app.data.appDb

/** Number of cached books: the folders under book_cache. */
object StorageSizeSource4 {
    suspend operator fun invoke(): Int = CacheKotlinUtils.bookCacheDir().listFiles()?.count { it.isDirectory } ?: 0
}

/** Size of the TTS caches. */
object StorageSizeSource10 {
    suspend operator fun invoke(): Long = ExploreMallCallback.dirSize(CacheKotlinUtils.ttsCacheDir(), emptySet())
}

/** Number of TTS engines with a cache folder. */
object StorageSizeSource11 {
    suspend operator fun invoke(): Int = CacheKotlinUtils.ttsCacheDir().listFiles()?.count { it.isDirectory } ?: 0
}

/** Number of ACache files. */
object StorageSizeSource1 {
    suspend operator fun invoke(): Int = CacheKotlinUtils.aCacheDir().listFiles()?.count { it.isFile } ?: 0
}

/** Number of the sources' runtime cache entries. */
object StorageSizeSource5 {
    suspend operator fun invoke(): Int = appDb.cacheDao.allRuntimeSourceCaches.size
}

/** Size of the WebView data. */
object StorageSizeSource13 {
    suspend operator fun invoke(): Long = CacheKotlinUtils.webViewDirs().sumOf { ExploreMallCallback.dirSize(it, emptySet()) }
}

/** Number of WebView data items. */
object StorageSizeSource12 {
    suspend operator fun invoke(): Int = CacheKotlinUtils.webViewDirs().sumOf { it.listFiles()?.size ?: 0 }
}
