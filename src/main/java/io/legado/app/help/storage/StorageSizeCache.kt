package io.legado.app.help.storage

import io.legado.app.data.entities.Book
import java.io.File
import java.util.concurrent.atomic.AtomicLong

/**
 * The size cache the storage loaders share: each total is kept for [FRESH_MS] after a walk; a
 * negative total has not been computed yet. Clearing a cache drops every total.
 */
object StorageSizeCache {

    /**
     * Totals stay fresh for 30 s after saveCache.
     */
    private const val FRESH_MS = 30_000L

    @Volatile
    private var updatedAt = 0L

    /**
     * -1 means the size is not computed yet; invalidate sets every total back to it.
     */
    val bookCacheSize = AtomicLong(-1L)
    val epubCacheSize = AtomicLong(-1L)
    val nonLogFilesSize = AtomicLong(-1L)
    val logCacheSize = AtomicLong(-1L)
    val aCacheSize = AtomicLong(-1L)
    val sourceCacheSize = AtomicLong(-1L)

    @Volatile
    var bookFolderMap: Map<String, Book>? = null

    @Volatile
    var bookFolderMapTime = 0L

    /** Key prefixes of the ACache files and of the sources' runtime caches, with their names. */
    val cacheTypes: List<Pair<String, String>> = listOf(
        "userInfo_" to "登录信息",
        "loginHeader_" to "登录头",
        "v_" to "书源变量"
    )

    /**
     * After invalidate, updatedAt is 0, so this is false until the next saveCache.
     */
    fun isFresh(): Boolean = System.currentTimeMillis() - updatedAt < FRESH_MS

    fun isCacheValid(): Boolean = isFresh()

    fun saveCache() {
        updatedAt = System.currentTimeMillis()
    }

    fun markCacheUpdated() = saveCache()

    fun invalidate() {
        listOf(bookCacheSize, epubCacheSize, nonLogFilesSize, logCacheSize, aCacheSize, sourceCacheSize)
            .forEach { it.set(-1L) }
        bookFolderMap = null
        // Resetting the time too makes isFresh false at once.
        updatedAt = 0L
    }

    /** Size of a file, or of everything under a folder but its children named in [exclude]. */
    fun dirSize(dir: File, exclude: Set<String>): Long {
        // A file counts as its own length. A missing path counts as 0, since listFiles returns
        // null.
        if (dir.isFile) return dir.length()
        // exclude applies only to the top folder's children, not deeper down.
        return dir.listFiles()?.filter { it.name !in exclude }?.sumOf { dirSize(it, emptySet()) } ?: 0L
    }

    fun calculateDirSize(dir: File, exclude: Set<String>): Long = dirSize(dir, exclude)
}
