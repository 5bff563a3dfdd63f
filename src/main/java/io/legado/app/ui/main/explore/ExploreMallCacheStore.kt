package io.legado.app.ui.main.explore

import io.legado.app.data.entities.SearchBook

/**
 * Holds the cached book pages and the per-source UI state for the explore mall.
 */
class ExploreMallCacheStore {

    data class BookCache(
        val books: List<CachedRankBook> = emptyList(),
        val page: Int = 1,
        val emptyPageCount: Int = 0,
        val hasMore: Boolean = false,
        val pageSignatures: Set<String> = emptySet(),
        val updateTime: Long = System.currentTimeMillis()
    )

    private data class CacheTimestamp(
        val updateTime: Long = 0L
    )

    data class CachedRankBook(
        val book: SearchBook,
        val originCount: Int = 1,
        val firstEntryIndex: Int = 0
    )

    data class UiState(
        val sourceUrl: String? = null,
        val categoryKey: String = "all",
        val scrollPositions: Map<String, ScrollPosition> = emptyMap(),
        val categoryScrollPositions: Map<String, ScrollPosition> = emptyMap()
    )

    data class ScrollPosition(
        val position: Int = 0,
        val offset: Int = 0
    )
}
