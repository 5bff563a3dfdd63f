/*
 * Pairs a search book with an origin count and first entry index.
 */
package io.legado.app.ui.main.explore

import io.legado.app.data.entities.SearchBook

data class MallRankBook(
    val book: SearchBook,
    val originCount: Int,
    val firstEntryIndex: Int
)
