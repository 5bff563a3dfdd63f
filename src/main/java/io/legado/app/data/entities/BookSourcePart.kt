package io.legado.app.data.entities

import io.legado.app.data.appDb

/**
 * The columns of a book source that lists of sources show; its fields are columns of book_sources.
 */
data class BookSourcePart(
    var bookSourceUrl: String,
    var bookSourceName: String,
    var bookSourceType: Int
) {

    /**
     * Queries the database on the calling thread; null once the source is gone.
     */
    fun getBookSource(): BookSource? = appDb.bookSourceDao.getBookSource(bookSourceUrl)

    fun isSameSource(other: BookSourcePart): Boolean = bookSourceUrl == other.bookSourceUrl

    /**
     * Compares name and type only; matching urls is left to isSameSource.
     */
    fun hasSameExploreListContent(other: BookSourcePart): Boolean =
        bookSourceName == other.bookSourceName && bookSourceType == other.bookSourceType
}
