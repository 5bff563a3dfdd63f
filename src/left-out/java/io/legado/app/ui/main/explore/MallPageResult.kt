/*
 * One mall page's books, page number, more-pages flag, stats and signature.
 */
package io.legado.app.ui.main.explore

data class MallPageResult(
    val books: List<MallLoadedBook>,
    val page: Int,
    val hasMore: Boolean,
    val stats: MallStats,
    val signature: String
)
