package io.legado.app.help.storage

import appcontext.AppContextHolder
import io.legado.app.data.appDb
import io.legado.app.data.entities.Book
import io.legado.app.help.book.BookCacheNames
import io.legado.app.help.book.BookCachePaths
import io.legado.app.utils.GsonUtils
import io.legado.app.utils.PostImageExtractor
import java.io.File

object BackupBookHelper {

    val selectedBookUrls = hashSetOf<String>()
    val selectorPath: String

    init {
        val context = AppContextHolder.getContext()
        selectorPath = PostImageExtractor.joinPath(context.filesDir, "bookCacheSelector.json")

        val selectorFile = PostImageExtractor.getFile(selectorPath)
        // A missing or empty selector file leaves the selection empty, and malformed JSON is
        // swallowed by runCatching with the same result.
        if (selectorFile.exists() && selectorFile.length() > 0) {
            selectorFile.readText().let { json ->
                val gson = GsonUtils.getGson()
                runCatching {
                    gson.fromJson<Set<String>>(
                        json, StringSetTypeToken().type
                    ) as Set<String>
                }.getOrNull()?.let { selectedBookUrls.addAll(it) }
            }
        }
    }

    fun getCachedBooks(): List<Book> {
        val cacheDir = File(BookCachePaths.cacheRootPath)
        if (!cacheDir.exists() || !cacheDir.isDirectory) return emptyList()

        // A null listing, as on an I/O error, also gives an empty list.
        val cachedFolders = cacheDir.listFiles()?.filter { folder: File -> folder.isDirectory }?.map { folder: File -> folder.name } ?: return emptyList()

        val books = appDb.bookDao.getAll()
        // A book counts as cached only if its derived folder name matches a directory under the
        // cache root.
        return books.filter { book -> cachedFolders.contains(BookCacheNames.getFolderName(book)) }
    }

    /**
     * URLs that are selected but no longer cached are left out here, yet they stay in the set.
     */
    fun getSelectedBooks(): List<Book> = getCachedBooks().filter { book -> selectedBookUrls.contains(book.bookUrl) }

    fun selectBook(book: Book, select: Boolean) {
        // Only the in-memory set changes; the selector file is not written here.
        if (select) selectedBookUrls.add(book.bookUrl) else selectedBookUrls.remove(book.bookUrl)
    }
}
