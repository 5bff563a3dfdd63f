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
        // The fresh stored total is returned directly. A negative value counts as not yet
        // computed.
        if (ExploreMallCallback.isFresh() && ExploreMallCallback.bookCacheSize.get() >= 0L) {
            return ExploreMallCallback.bookCacheSize.get()
        }
        // Recomputes the book_cache total, then stores and persists it so that fresh calls can
        // reuse it.
        val size = ExploreMallCallback.dirSize(ClipboardUtils.childDir(ClipboardUtils.cacheRoot(appCtx), "book_cache"), emptySet())
        ExploreMallCallback.bookCacheSize.set(size)
        ExploreMallCallback.saveCache()
        return size
    }
}
