/*
 * Keeps a set of selected book URLs and matches it against books that have a folder in the book
 * cache directory. The set is read once from a JSON file in the app's files directory when the
 * object is first used. getSelectedBooks keeps only cached books whose URL is in the set, and
 * selectBook changes that set in memory.
 */
package io.legado.app.help.storage

import io.legado.app.data.appDb
import io.legado.app.data.entities.Book
import io.legado.app.utils.GSON
import splitties.init.appCtx
import java.io.File

object BackupBookHelper {

    val selectedBookUrls = hashSetOf<String>()
    val selectorPath: String

    init {
        selectorPath = File(appCtx.filesDir, "bookCacheSelector.json").path

        val selectorFile = File(selectorPath)
        if (selectorFile.exists() && selectorFile.length() > 0) {
            selectorFile.readText().let { json ->
                val gson = GSON
                // A file that does not parse as a set of strings is ignored, and the selection
                // starts empty.
                runCatching {
                    gson.fromJson<Set<String>>(
                        json, StringSetTypeToken().type
                    ) as Set<String>
                }.getOrNull()?.let { selectedBookUrls.addAll(it) }
            }
        }
    }

    fun getCachedBooks(): List<Book> {
        val cacheDir = CacheKotlinUtils.bookCacheDir()
        if (!cacheDir.exists() || !cacheDir.isDirectory) return emptyList()

        // Only subdirectory names count. If listFiles returns null, for example on an I/O error,
        // the result is an empty list.
        val cachedFolders = cacheDir.listFiles()?.filter { folder: File -> folder.isDirectory }?.map { folder: File -> folder.name } ?: return emptyList()

        val books = appDb.bookDao.all
        // A book counts as cached when its getFolderName() matches one of those directory names
        // exactly.
        return books.filter { book -> cachedFolders.contains(book.getFolderName()) }
    }

    fun getSelectedBooks(): List<Book> = getCachedBooks().filter { book -> selectedBookUrls.contains(book.bookUrl) }

    fun selectBook(book: Book, select: Boolean) {
        if (select) selectedBookUrls.add(book.bookUrl) else selectedBookUrls.remove(book.bookUrl)
    }
}
