/*
 * Pairs a search book with an entry index and a book index.
 */
package io.legado.app.ui.main.explore

import io.legado.app.data.entities.SearchBook

data class MallLoadedBook(
    val book: SearchBook,
    val entryIndex: Int,
    val bookIndex: Int
)
