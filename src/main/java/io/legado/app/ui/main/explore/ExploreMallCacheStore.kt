package io.legado.app.ui.main.explore

import android.content.Context
import android.content.SharedPreferences
import io.legado.app.data.entities.SearchBook
import io.legado.app.utils.GSON
import splitties.init.appCtx

/**
 * Holds the cached book pages and the per-source UI state for the explore mall, in the shared
 * preferences `explore_mall_cache`: the state as JSON under `state`, the book pages under
 * `books_<hash of the cache key>`.
 */
object ExploreMallCacheStore {

    private var preferences: SharedPreferences? = null
    private var state: UiState? = null

    fun ensureInit() {
        if (preferences == null) preferences = appCtx.getSharedPreferences("explore_mall_cache", Context.MODE_PRIVATE)
    }

    fun prefs(): SharedPreferences {
        ensureInit()
        return preferences!!
    }

    /** The saved state; one that cannot be read is the default one. */
    fun loadState(): UiState = state ?: (prefs().getString("state", null)
        ?.let { runCatching { GSON.fromJson(it, UiState::class.java) }.getOrNull() } ?: UiState()).also { state = it }

    fun cache(): UiState = loadState()

    fun saveState(newState: UiState) {
        state = newState
        prefs().edit().putString("state", GSON.toJson(newState)).apply()
    }

    fun getCache(key: String): BookCache? = prefs().getString("books_${key.hashCode()}", null)
        ?.let { runCatching { GSON.fromJson(it, BookCache::class.java) }.getOrNull() }

    data class BookCache(
        val books: List<CachedRankBook> = emptyList(),
        val page: Int = 1,
        val emptyPageCount: Int = 0,
        val hasMore: Boolean = false,
        val pageSignatures: Set<String> = emptySet(),
        val updateTime: Long = System.currentTimeMillis()
    )

    data class CacheTimestamp(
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
