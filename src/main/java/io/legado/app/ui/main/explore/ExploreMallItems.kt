package io.legado.app.ui.main.explore

import io.legado.app.data.entities.BookSourcePart
import io.legado.app.data.entities.SearchBook
import io.legado.app.data.entities.rule.ExploreKind

/** A row of the mall's book list: a section title, a ranked book, or a status line. */
sealed interface ExploreMallItem

data class SectionItem(val title: String, val summary: String?, val key: String? = null) : ExploreMallItem

data class BookItem(val book: SearchBook, val rank: Int, val originCount: Int) : ExploreMallItem

/** An error status is clickable and loads again. */
data class StatusItem(val message: String, val isError: Boolean) : ExploreMallItem

/** A category of the mall's side list; [badge] is the number of sources it draws on. */
data class ExploreSortEntry(val key: String, val label: String, val badge: Int)

/**
 * The side list's categories together with the key to select, which is null for none.
 */
data class CategoryUpdate(val categories: List<ExploreSortEntry>, val selectedKey: String?)

/** One explore kind of one source. */
data class SourceKindItem(val source: BookSourcePart, val kind: ExploreKind)

/** A mall category: the explore kinds of all sources that fall under one title. */
data class ExploreGroup(val key: String, val title: String, val items: List<SourceKindItem>)

/**
 * A category's ranking as cached. updateTime is taken when the object is built unless it is given;
 * copy() keeps the old value unless one is passed.
 */
data class RankCache(
    val books: List<MallRankBook>,
    val page: Int,
    val emptyPageCount: Int,
    val hasMore: Boolean,
    val pageSignatures: Set<String>,
    val updateTime: Long = System.currentTimeMillis()
)

/**
 * The default is no empty pages.
 */
data class CacheInfo(val emptyCount: Int = 0)

data class PageData(val books: List<MallRankBook>, val cache: CacheInfo)

data class PageResult(val books: List<MallRankBook>, val page: Int, val hasMore: Boolean, val cache: CacheInfo, val signature: String)
