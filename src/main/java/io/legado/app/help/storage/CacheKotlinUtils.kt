/*
 * Maps each cache type to its storage: folders under the cache root, the app cache directory, the
 * app data directory, or the cache table in the database. Book, ACache and database details come
 * from their loaders. TTS and WebView details are built here from folder sizes. Clearing deletes
 * either folder children through clearDir or database rows through the cache DAO.
 */
package io.legado.app.help.storage

import io.legado.app.data.appDb
import io.legado.app.utils.ClipboardUtils
import splitties.init.appCtx
import java.io.File

/**
 * Where each cache type lives, its details and its clearing. A null id clears the whole type; any
 * clearing drops the stored totals so that the next sizing walks the folders again.
 */
object CacheKotlinUtils {

    fun bookCacheDir(): File = ClipboardUtils.childDir(ClipboardUtils.cacheRoot(appCtx), "book_cache")

    fun ttsCacheDir(): File = ClipboardUtils.childDir(ClipboardUtils.cacheRoot(appCtx), "httpTTS")

    fun aCacheDir(): File = File(appCtx.cacheDir, "ACache")

    fun webViewDirs(): List<File> = listOf(File(appCtx.dataDir, "app_webview"), File(appCtx.cacheDir, "WebView"))

    suspend fun getBookCacheDetails(): List<DetailRow> = BookCacheEntryLoader.load()

    suspend fun getACacheDiskDetails(): List<DetailRow> = ACacheEntryLoader.load()

    suspend fun getDbCacheDetails(): List<DetailRow> = SourceCacheEntryLoader.load()

    fun getTtsCacheDetails(): List<DetailRow> = rows(ttsCacheDir().listFiles()?.toList().orEmpty())

    fun getWebViewCacheDetails(): List<DetailRow> = rows(webViewDirs().flatMap { it.listFiles()?.toList().orEmpty() })

    /**
     * Each top-level entry becomes a row keyed by its own name, so passing that key to
     * clearTtsCache or clearWebViewCache deletes exactly that entry. Entries of size 0 are dropped
     * and the largest comes first; for example, sizes 0, 5 and 12 give rows 12 then 5.
     */
    private fun rows(files: List<File>): List<DetailRow> = files.map { file ->
        val size = StorageSizeCache.dirSize(file, emptySet())
        DetailRow(file.name, file.name, "", size, ClipboardUtils.formatSize(size), file.absolutePath)
    }.filter { it.size > 0 }.sortedByDescending { it.size }

    private fun clearDir(dir: File, name: String?) {
        // With no name, every child of the folder is deleted but the folder itself stays. With a
        // name, only that child is removed, and a name that is not there deletes nothing.
        if (name == null) dir.listFiles()?.forEach { it.deleteRecursively() } else File(dir, name).deleteRecursively()
        StorageSizeCache.invalidate()
    }

    /** [key] is a book's url, or the folder's name for a folder that no book owns. */
    fun clearBookCache(key: String?) {
        // A key equal to a book's url maps to that book's folder name. Any other key is used as
        // the folder name itself, so a folder that no book owns can still be cleared by its name.
        // A null key stays null and clears the whole book cache.
        val folder = key?.let { k -> appDb.bookDao.all.firstOrNull { it.bookUrl == k }?.getFolderName() ?: k }
        clearDir(bookCacheDir(), folder)
    }

    fun clearEpubCache() {
        // The whole epub folder under the epub parent directory is removed.
        ClipboardUtils.getChildFile(ClipboardUtils.getEpubParentDir(appCtx), "epub").deleteRecursively()
        StorageSizeCache.invalidate()
    }

    fun clearTempCache() {
        // Everything under the log parent directory except the log folder is deleted here;
        // clearLogCache removes that log folder.
        ClipboardUtils.getLogParentDir(appCtx).listFiles()?.filter { it.name != "log" }?.forEach { it.deleteRecursively() }
        StorageSizeCache.invalidate()
    }

    fun clearTtsCache(engine: String?) = clearDir(ttsCacheDir(), engine)

    fun clearDiskCache() = clearDir(aCacheDir(), null)

    /** [prefix] is one of [StorageSizeCache.cacheTypes], or "__other__" for the files of none. */
    fun clearACacheDisk(prefix: String?) {
        aCacheDir().listFiles()?.filter { file ->
            val matched = StorageSizeCache.cacheTypes.firstOrNull { file.name.contains(it.first) }?.first
            prefix == null || matched == prefix || (prefix == "__other__" && matched == null)
        }?.forEach { it.deleteRecursively() }
        StorageSizeCache.invalidate()
    }

    fun clearDbCache(prefix: String?) {
        // A null prefix empties the whole cache table. Otherwise only the rows that
        // deleteByKeyPart matches for that prefix are removed.
        if (prefix == null) appDb.cacheDao.clearAll() else appDb.cacheDao.deleteByKeyPart(prefix)
        StorageSizeCache.invalidate()
    }

    fun clearAllDbCache() = clearDbCache(null)

    fun clearLogCache() {
        ClipboardUtils.getChildFile(ClipboardUtils.getLogParentDir(appCtx), "log").deleteRecursively()
        StorageSizeCache.invalidate()
    }

    fun clearWebViewCache(name: String?) {
        // Unlike clearDir, a null name deletes each WebView folder itself rather than only its
        // children. A given name is removed from both folders.
        webViewDirs().forEach { dir -> if (name == null) dir.deleteRecursively() else File(dir, name).deleteRecursively() }
        StorageSizeCache.invalidate()
    }
}
