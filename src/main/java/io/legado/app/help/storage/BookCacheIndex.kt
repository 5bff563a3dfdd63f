/*
 * Immutable record that links a book's URL, name and author to its cache folder and an integer
 * chapter list.
 */
package io.legado.app.help.storage

data class BookCacheIndex(
    val bookUrl: String,
    val bookName: String,
    val author: String?,
    val folderName: String,
    val chapters: List<Int>
)
