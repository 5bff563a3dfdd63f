/*
 * Builds a book-discovery view from the explore rules of the given book sources and exposes the
 * result through LiveData. Rules are parsed and merged into category groups by normalised titles
 * and aliases. For the selected group, every rule is queried for the same page at once, and copies
 * of a book are merged into one ranked entry. Results are cached per group, in memory and in
 * shared preferences, so reopening a category skips the network. updateSources or loadGroups must
 * run first, because loadMore only pages the group that loadGroups last chose.
 */
package io.legado.app.ui.main.explore

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import io.legado.app.base.BaseViewModel
import io.legado.app.constant.AppLog
import io.legado.app.data.appDb
import io.legado.app.data.entities.BookSourcePart
import io.legado.app.data.entities.SearchBook
import io.legado.app.help.book.isLocal
import io.legado.app.help.source.exploreKinds
import io.legado.app.model.webBook.WebBook
import io.legado.app.utils.GSON
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch

/**
 * The mapLatest call on the shelf flow in init needs this opt-in.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class ExploreViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Carries the full list for the current group: a section header, the numbered books, and an
     * optional status row.
     */
    val booksLiveData = MutableLiveData<List<ExploreMallItem>>()
    /**
     * Carries every group with its source count, plus the key of the group being shown.
     */
    val kindsLiveData = MutableLiveData<CategoryUpdate>()
    /**
     * Only ever receives the constant "shelf", as a signal that shelf membership changed and
     * isInBookshelf answers may differ.
     */
    val shelfLiveData = MutableLiveData<String>()
    val loadingLiveData = MutableLiveData(false)
    val errorLiveData = MutableLiveData<String>()

    /**
     * A title containing any of these words ranks 1 in classifyGroup, matched without regard to
     * case.
     */
    private val rankKeywords = arrayOf("热门", "热榜", "推荐", "点击", "收藏", "榜", "排行", "爽文", "完结", "连载", "更新", "新书", "rank", "top", "hot", "finish", "new")
    /**
     * Used by classifyGroup (rank 2, case-sensitive) and to exempt titles from the redundant-title
     * filter in buildGroups.
     */
    private val categoryKeywords = arrayOf("榜", "推荐", "热门", "完本", "完结", "连载", "更新", "轻小说")
    /**
     * Rules whose title contains any of these are left out of the category groups, but not out of
     * the image and audio groups.
     */
    private val excludedTabNames = arrayOf("全部", "首页", "书架", "搜索", "排行总览")
    /**
     * Entry order matters because the first matching entry wins. For example, "女频完结榜" normalises
     * to "完结榜", which exactly matches an alias of "完本", so it joins the "完本" group.
     */
    private val categoryAliases = linkedMapOf(
        "完本" to arrayOf("完本", "完结", "已完结", "完本榜", "完结榜", "完结作品", "完本作品", "finish"),
        "连载" to arrayOf(
            "连载", "连载中", "连载榜", "连载作品", "更新", "最近更新", "最新更新", "今日更新",
            "连载更新", "新书", "新书榜", "新书推荐", "最新入库", "入库", "new update"
        ),
        "热门" to arrayOf(
            "热门", "热门榜", "热榜", "热度榜", "人气", "人气榜", "排行", "排行榜", "排名", "榜单",
            "总榜", "top", "rank", "hot"
        ),
        "推荐" to arrayOf("推荐", "推荐榜", "编辑推荐", "精选", "精选榜", "收藏", "收藏榜"),
        "口碑" to arrayOf("口碑", "口碑榜"),
        "高分" to arrayOf("高分", "高分榜", "评分榜"),
        "点击" to arrayOf("点击", "点击榜"),
        "古言" to arrayOf("古言", "古代言情", "经商种田", "种田", "宫闱争斗", "宫斗"),
        "现言" to arrayOf("现言", "现代言情", "浪漫青春", "青春", "豪门总裁", "总裁", "婚恋爱情", "婚恋"),
        "都市" to arrayOf("都市", "都市人生", "都市生活", "出版读物", "出版", "现实"),
        "玄幻" to arrayOf("玄幻", "东方玄幻", "异世大陆"),
        "奇幻" to arrayOf("奇幻", "西方奇幻"),
        "仙侠" to arrayOf("仙侠", "武侠仙侠", "幻想修仙"),
        "悬疑" to arrayOf("悬疑", "悬疑推理", "悬疑灵异"),
        "历史" to arrayOf("历史", "历史军事", "架空历史"),
        "科幻" to arrayOf("科幻", "科幻末世", "未来世界"),
        "游戏" to arrayOf("游戏", "游戏竞技", "电子竞技"),
        "轻小说" to arrayOf("轻", "轻小说", "轻文学", "日轻", "衍生同人"),
        "甜宠" to arrayOf("甜宠", "甜文"),
        "爽文" to arrayOf("爽文", "爽点密集")
    )
    /**
     * In-memory copy of each group's loaded pages, keyed by groupCacheKey, so a group shown
     * earlier can come back without reading preferences.
     */
    private val cachedStates = ConcurrentHashMap<String, RankCache>()
    /**
     * Hashes of the book-key lists of pages already shown, so fetchPage can tell when a source
     * returns a page it already sent.
     */
    private val loadedSignatures = linkedSetOf<String>()
    private var page = 1
    private var hasMore = false
    /**
     * Counts consecutive pages that came back empty; any page with books resets it to 0.
     */
    private var emptyPageCount = 0
    /**
     * Set on the caller's thread before launching, so repeated scroll callbacks cannot start a
     * second load.
     */
    private var loadingMore = false

    /**
     * Concurrent set because the shelf collector rewrites it while lookups come from other
     * threads.
     */
    private val seenKeys = ConcurrentHashMap.newKeySet<String>()
    private var sources = emptyList<BookSourcePart>()
    /**
     * When not null, buildGroups gives every rule its own group and skips merging by title.
     */
    private var groupKey: String? = null
    private var cachedGroups = emptyList<ExploreGroup>()
    private var categoryKey = "all"
    private var rankBooks = emptyList<MallRankBook>()
    private var bookList = emptyList<ExploreMallItem>()
    /**
     * The group loadGroups last settled on. loadMore does nothing while it is null.
     */
    private var pendingGroup: ExploreGroup? = null
    /**
     * Shared by loadGroups and loadMore, so a new loadGroups cancels a page load that is still
     * running.
     */
    private var job: Job? = null

    init {
        launch {
            // keys of the books on the shelf, as "name-author" and "name"
            appDb.bookDao.flowAll()
                .mapLatest { books ->
                    val keys = arrayListOf<String>()
                    // Local books are skipped, so only online books mark a discovered title as
                    // already on the shelf.
                    books.filter { !it.isLocal }.forEach { book ->
                        keys.add("${book.name}-${book.author}")
                        // The bare name is also stored, so a result whose author differs from the
                        // shelf copy still counts as on the shelf.
                        keys.add(book.name)
                    }
                    keys
                }
                .catch { AppLog.put("发现书城加载书架数据失败\n${it.localizedMessage}", it) }
                .collect {
                    // Replaces the whole set on each emission, so books removed from the shelf
                    // stop matching.
                    seenKeys.clear()
                    seenKeys.addAll(it)
                    shelfLiveData.postValue("shelf")
                }
        }
    }

    /**
     * Returns true on either the "name-author" key or the name alone, matching how init fills
     * seenKeys.
     */
    fun isInBookshelf(name: String, author: String) = seenKeys.contains("$name-$author") || seenKeys.contains(name)

    /** Shows the category of [key], the one that the next visits open with too. */
    fun selectCategory(key: String) {
        categoryKey = key
        // Only the category is changed in the stored state; its other fields are kept as loaded.
        ExploreMallCacheStore.saveState(ExploreMallCacheStore.loadState().copy(categoryKey = key))
        // Passes false twice, so existing groups are reused and the cached pages for the new
        // category are shown when present.
        loadGroups(false, false)
    }

    /**
     * Turns each source's explore kinds into groups. The result starts with "全部", then up to 24
     * category groups, then optional image and audio groups. In per-rule mode it is one group per
     * distinct rule instead.
     */
    private suspend fun buildGroups(parts: List<BookSourcePart>): List<ExploreGroup> {
        val items = arrayListOf<SourceKindItem>()
        for (part in parts) {
            val kinds = runCatching {
                part.getBookSource()!!.exploreKinds()
                    .filter { !it.title.startsWith("ERROR:") && !it.url.isNullOrBlank() }
            }.getOrElse {
                // Cancellation is rethrown so that cancelling the job in loadGroups stops the
                // build. Any other error, including a source that cannot be loaded, only drops
                // that source's rules.
                if (it is CancellationException) throw it
                AppLog.put("解析发现分类失败: ${part.bookSourceName}", it)
                emptyList()
            }
            kinds.forEach { items.add(SourceKindItem(part, it)) }
        }
        if (items.isEmpty()) {
            return emptyList()
        }
        if (groupKey != null) {
            val sourceItems = items
                .filter { !it.kind.title.startsWith("ERROR:") && !it.kind.url.isNullOrBlank() }
            if (sourceItems.isEmpty()) {
                return emptyList()
            }
            // Rules with the same title and URL collapse into one. The index and URL hash keep the
            // keys unique even when titles repeat.
            return sourceItems
                .distinctBy { "${it.kind.title}:${it.kind.url}" }
                .mapIndexed { index, item ->
                    ExploreGroup("source:$index:${item.kind.url.hashCode()}", item.kind.title.ifBlank { "分类${index + 1}" }, listOf(item))
                }
        }
        val categoryItems = items
            .filter { tab -> excludedTabNames.none { tab.kind.title.contains(it, ignoreCase = true) } }
        // Only sources of type 0 take part in title grouping; types 1 and 2 get their own groups
        // further down.
        val rankItems = categoryItems
            .filter { it.source.bookSourceType == 0 }
        val sourceCount = countSources(rankItems)
        // With a single source, titles are kept as written, because merging by alias would hide
        // that source's own tabs.
        val singleSource = sourceCount == 1
        // Sets how many distinct sources a title needs: 1 source gives 1, 6 give 3, 9 give 4, and
        // 10 or more give 10.
        val minSources = sourceCount.takeIf { it > 0 }?.let { if (it < 10) maxOf(1, it / 2) else 10 } ?: 10
        val result = mutableListOf<ExploreGroup>()
        if (rankItems.isNotEmpty()) {
            result += ExploreGroup("all", "全部", dedupeBooks(rankItems))
        }
        val all = rankItems
            .groupBy { item ->
                val key = normalizeTitle(item.kind.title)
                if (singleSource) key
                else categoryAliases.entries.firstOrNull { entry -> entry.value.any { key.equals(it, ignoreCase = true) } }?.key
                    ?: categoryAliases.entries.firstOrNull { entry -> entry.value.any { it.length > 1 && key.contains(it, ignoreCase = true) } }?.key
                    ?: key
            }
            .mapNotNull { (title, groupItems) -> toItems(title.ifBlank { null }, groupItems, minSources) }
            .sortedWith(compareByDescending<ExploreGroup> { classifyGroup(it.title) }.thenByDescending { countSources(it.items) }.thenBy { it.title })
        val allFiltered = if (singleSource) {
            all
        } else {
            val titles = all.map { it.title }.toSet()
            // drop titles that only extend another group's title
            all.filter { group ->
                val title = group.title
                // If both "武侠" and "武侠江湖" survive grouping, "武侠江湖" is dropped: it is longer than
                // two characters, has no category keyword, and contains another group's title.
                categoryKeywords.any { title.contains(it) } || title.length <= 2 ||
                    titles.none { other -> other != title && other.length >= 2 && title.contains(other) }
            }
        }.ifEmpty {
            // Reached when the thresholds or the filter removed every group. In that case it
            // regroups by normalised title alone, without aliases, and keeps 16 groups.
            if (rankItems.isEmpty()) {
                emptyList()
            } else {
                rankItems.groupBy { normalizeTitle(it.kind.title) }
                    .mapNotNull { (title, groupItems) -> toItems(title.ifBlank { null }, groupItems, minSources) }
                    .sortedWith(compareByDescending<ExploreGroup> { classifyGroup(it.title) }.thenByDescending { countSources(it.items) }.thenBy { it.title })
                    .take(16)
            }
        }
        result += allFiltered.take(24)
        // Types 2 and 1 become the "漫画" and "有声" groups, built from all parsed rules, including
        // tabs excluded above.
        buildTypeGroup(items, 2, "type:image", "漫画")?.let { result += it }
        buildTypeGroup(items, 1, "type:audio", "有声")?.let { result += it }
        return result
    }

    /**
     * The threshold formula never exceeds the source count when that count is positive, so this
     * returns null only when no source of the type has rules.
     */
    private fun buildTypeGroup(items: List<SourceKindItem>, type: Int, key: String, title: String): ExploreGroup? {
        val sourceItems = items.filter { it.source.bookSourceType == type }
        val sourceCount = countSources(sourceItems)
        val minSources = sourceCount.takeIf { it > 0 }?.let { if (it < 10) maxOf(1, it / 2) else 10 } ?: 10
        if (sourceCount < minSources) {
            return null
        }
        return ExploreGroup(key, title, dedupeBooks(sourceItems))
    }

    /**
     * Drops blank titles, a title literally "全部" (which would clash with the combined group), and
     * groups below the source threshold.
     */
    private fun toItems(key: String?, items: List<SourceKindItem>, minSources: Int): ExploreGroup? {
        if (key == null || key == "全部" || countSources(items) < minSources) {
            return null
        }
        return ExploreGroup(key, key, dedupeBooks(items))
    }

    /**
     * "榜" is in both keyword lists, so any title containing it gets rank 2.
     */
    private fun classifyGroup(title: String) = when {
        categoryKeywords.any { title.contains(it) } -> 2
        rankKeywords.any { title.contains(it, ignoreCase = true) } -> 1
        else -> 0
    }

    /**
     * Folds in the group key mode and the hashes of every rule item, so a change to a group's
     * rules yields a new key and old cached pages are not reused.
     */
    private fun groupCacheKey(group: ExploreGroup) = "${groupKey.orEmpty()}:${group.key}:${group.items.joinToString("|") { it.hashCode().toString() }.hashCode()}"

    /**
     * Prefers copies with richer metadata. A copy with cover and intro and originOrder 2 scores 8
     * + 6 + 6 = 20. The originOrder part falls from 8 at 0 to nothing from 8 upward.
     */
    private fun bookScore(book: SearchBook): Int {
        val coverScore = if (book.coverUrl.isNullOrBlank()) 0 else 8
        val introScore = if (book.intro.isNullOrBlank()) 0 else 6
        val kindScore = if (book.kind.isNullOrBlank()) 0 else 3
        val wordScore = if (book.wordCount.isNullOrBlank()) 0 else 3
        val latestScore = if (book.latestChapterTitle.isNullOrBlank()) 0 else 2
        val keep = maxOf(0, 8 - minOf(8, book.originOrder))
        return coverScore + introScore + kindScore + wordScore + latestScore + keep
    }

    private fun cacheRankBooks(key: String, state: RankCache) {
        cachedStates[key] = state
        val cache = ExploreMallCacheStore.BookCache(
            state.books.map { ExploreMallCacheStore.CachedRankBook(it.book, it.originCount, it.firstEntryIndex) },
            state.page,
            state.emptyPageCount,
            state.hasMore,
            state.pageSignatures,
            state.updateTime
        )
        ExploreMallCacheStore.ensureInit()
        // Preference keys use the hash of the cache key, so loadGroups must build its lookup key
        // the same way.
        ExploreMallCacheStore.prefs().edit().putString("books_${key.hashCode()}", GSON.toJson(cache)).apply()

        // keep only the most recently updated book caches
        val bookCacheKeys = ExploreMallCacheStore.prefs().all
            .mapNotNull { (prefKey, value) ->
                if (prefKey.startsWith("books_") && value is String) {
                    // An entry that cannot be parsed gets time 0. It sorts last and is the first
                    // to go when pruning.
                    val time = runCatching {
                        GSON.fromJson(value, ExploreMallCacheStore.CacheTimestamp::class.java).updateTime
                    }.getOrDefault(0L)
                    prefKey to time
                } else {
                    null
                }
            }
            .sortedByDescending { it.second }

        // Keeps only the 12 newest entries, so the entry just written survives unless more than 12
        // are newer.
        if (bookCacheKeys.size > 12) {
            val editor = ExploreMallCacheStore.prefs().edit()
            bookCacheKeys.drop(12).forEach { editor.remove(it.first) }
            editor.apply()
        }
    }

    private fun restoreRankCache(cache: ExploreMallCacheStore.BookCache) = RankCache(
        cache.books.map { MallRankBook(it.book, it.originCount, it.firstEntryIndex) },
        cache.page,
        cache.emptyPageCount,
        cache.hasMore,
        cache.pageSignatures,
        cache.updateTime
    )

    /**
     * Without an author the URL is used, and only when that is blank the name. This differs from
     * the shelf key format.
     */
    private fun bookKey(book: SearchBook) = if (book.author.isNotBlank()) "${book.name}-${book.author}" else book.bookUrl.ifBlank { book.name }

    private fun buildItems(group: ExploreGroup, books: List<MallRankBook>, loading: String? = null, updateTime: Boolean = false): List<ExploreMallItem> {
        val result = mutableListOf<ExploreMallItem>()
        val sourceCount = countSources(group.items)
        // A single-source group counts its rules; other groups show both source and rule counts.
        val summary = if (sourceCount == 1) "来自${group.items.size}条发现规则" else "来自$sourceCount" + "个书源 / ${group.items.size}条规则"
        result += SectionItem(group.title, summary, group.key)
        // Rank numbers start at 1, following the merged order from pickBestBooks.
        books.forEachIndexed { index, book ->
            result += BookItem(book.book, index + 1, book.originCount)
        }
        loading?.let {
            result += StatusItem(it, updateTime)
        }
        return result
    }

    /**
     * "all" is never treated as single-source, so it always pages by rule count in fetchPage.
     */
    private fun isSingleSourceGroup(group: ExploreGroup) = group.key != "all" && countSources(group.items) == 1

    fun updateSources(sources: List<BookSourcePart>, groupKey: String?) {
        // Compares lists by equality, so an equal list passed again does not force a rebuild.
        val sameSources = this.sources == sources
        val sameGroupKey = this.groupKey == groupKey
        if (!sameSources || !sameGroupKey) {
            // The saved category is restored only when the source set or group mode changed.
            // Otherwise the current selection is kept.
            categoryKey = ExploreMallCacheStore.loadState().categoryKey
        }
        this.sources = sources
        this.groupKey = groupKey
        // Reloads after a change or when nothing was built or shown yet. Groups are rebuilt only
        // for a change or when they are empty.
        if (!sameSources || !sameGroupKey || cachedGroups.isEmpty() || bookList.isEmpty()) {
            loadGroups(!sameSources || !sameGroupKey || cachedGroups.isEmpty(), false)
        }
    }

    private fun countSources(items: List<SourceKindItem>) = items.map { it.source.bookSourceUrl }.toSet().size

    /**
     * "男频-玄幻小说" becomes "-玄幻" after the removals and "玄幻" after trimming. If everything is
     * removed, as with "小说", the trimmed original is kept.
     */
    private fun normalizeTitle(title: String) = title
        .replace("女频", "")
        .replace("男频", "")
        .replace("女生", "")
        .replace("男生", "")
        .replace("频道", "")
        .replace("小说", "")
        .replace("榜单", "榜")
        .trim(' ', '-', '_', '/', '\\', '|', '·', '，', ':')
        .ifBlank { title.trim() }

    /**
     * Removes duplicate rules and orders them. This order sets each rule's index in fetchPage,
     * which later decides ties and firstEntryIndex.
     */
    private fun dedupeBooks(items: List<SourceKindItem>) = items
        .distinctBy { "${it.source.bookSourceUrl}:${it.kind.url}" }
        .sortedWith(compareByDescending<SourceKindItem> { classifyGroup(it.kind.title) }.thenBy { it.source.bookSourceName }.thenBy { it.kind.title })

    fun loadGroups(initialize: Boolean, forceRefresh: Boolean) {
        // Any running loadGroups or loadMore job is cancelled, so only the latest selection posts
        // results.
        job?.cancel()
        job = viewModelScope.launch(IO) {
            loadingLiveData.postValue(true)
            try {
                // Groups are reused unless the caller asks for a rebuild or none exist yet.
                if (initialize || forceRefresh || cachedGroups.isEmpty()) {
                    cachedGroups = buildGroups(sources)
                }
                // If the saved category no longer exists, the first group is shown and becomes the
                // current category.
                val group = cachedGroups.firstOrNull { it.key == categoryKey } ?: cachedGroups.firstOrNull()
                pendingGroup = group
                if (group == null) {
                    bookList = emptyList()
                    booksLiveData.postValue(bookList)
                    return@launch
                }
                categoryKey = group.key
                kindsLiveData.postValue(CategoryUpdate(cachedGroups.map { ExploreSortEntry(it.key, it.title, countSources(it.items)) }, group.key))
                val cacheKey = groupCacheKey(group)
                // forceRefresh skips both the memory and the preference caches. Preference JSON
                // that fails to parse is treated as a miss, and the page is fetched again.
                val cached = if (forceRefresh) null else cachedStates[cacheKey]
                    ?: ExploreMallCacheStore.prefs().getString("books_${cacheKey.hashCode()}", null)?.let {
                        runCatching {
                            restoreRankCache(GSON.fromJson(it, ExploreMallCacheStore.BookCache::class.java))
                        }.getOrNull()
                    }
                // A fresh first page is fetched with no page counted as loaded yet.
                if (cached == null) loadedSignatures.clear()
                // A fresh first page starts the empty-page count at 1 when it has no books, and is
                // cached at once.
                val state = cached ?: fetchPage(group, 1).let { result ->
                    RankCache(
                        result.books,
                        result.page,
                        if (result.books.isEmpty()) 1 else 0,
                        result.hasMore,
                        if (result.signature.isBlank()) emptySet() else setOf(result.signature),
                        System.currentTimeMillis()
                    ).also { cacheRankBooks(cacheKey, it) }
                }
                rankBooks = state.books
                page = state.page
                emptyPageCount = state.emptyPageCount
                hasMore = state.hasMore
                // Signatures come from the chosen state, so repeat detection continues from where
                // that group stopped.
                loadedSignatures.clear()
                loadedSignatures.addAll(state.pageSignatures)
                bookList = buildItems(group, rankBooks)
                booksLiveData.postValue(bookList)
            } finally {
                // Runs even on cancellation, so the loading indicator is cleared for every job.
                loadingLiveData.postValue(false)
            }
        }
    }

    fun loadMore() {
        val group = pendingGroup ?: return
        val currentJob = job
        // Skips when a job is still running, another page is in flight, or the last page reported
        // no more results.
        if ((currentJob == null || !currentJob.isActive) && !loadingMore && hasMore) {
            loadingMore = true
            job = viewModelScope.launch(IO) {
                try {
                    val result = fetchPage(group, page + 1)
                    page = result.page
                    hasMore = result.hasMore
                    if (result.books.isEmpty()) emptyPageCount++ else emptyPageCount = 0
                    if (result.signature.isNotBlank()) {
                        loadedSignatures.add(result.signature)
                    }
                    // Appends new books. A page already seen arrives from fetchPage as an empty
                    // list, so its books are not added twice.
                    rankBooks = rankBooks + result.books
                    cacheRankBooks(
                        groupCacheKey(group),
                        RankCache(rankBooks, page, emptyPageCount, hasMore, loadedSignatures.toSet(), System.currentTimeMillis())
                    )
                    bookList = buildItems(group, rankBooks)
                    booksLiveData.postValue(bookList)
                } finally {
                    loadingMore = false
                }
            }
        }
    }

    /**
     * Tries up to five pages in a row until one yields books not shown before. It returns the
     * books, the page reached, whether to continue, and the page signature.
     */
    private suspend fun fetchPage(group: ExploreGroup, startPage: Int): PageResult {
        var currentPage = maxOf(1, startPage)
        repeat(5) {
            val targetPage = currentPage
            // Every rule of the group is queried for the same page at once. collectBooks turns
            // errors into empty lists, so one failing source does not fail the page.
            val page = coroutineScope {
                val entries = group.items.mapIndexed { order, item ->
                    async { collectBooks(item, targetPage, order) }
                }.awaitAll().flatten()
                PageData(pickBestBooks(ArrayList(entries)), CacheInfo())
            }
            val rawBooks = page.books
            // An empty page gets a blank signature, which is never recorded or matched.
            val signature = if (rawBooks.isEmpty()) "" else rawBooks.joinToString("|") { bookKey(it.book) }.hashCode().toString()
            val alreadyLoaded = signature.isNotBlank() && loadedSignatures.contains(signature)
            val singleSource = isSingleSourceGroup(group)
            // a single-source group pages by its own results, other groups by rule count
            val nextPage = if (singleSource) rawBooks.isNotEmpty() && !alreadyLoaded else currentPage * 4 < group.items.size

            // Paging stops when the page is empty and the cache info reports empty results.
            if (rawBooks.isEmpty() && page.cache.emptyCount > 0) {
                return PageResult(emptyList(), currentPage, false, page.cache, signature)
            }

            // Returns on a page with new books, or when there is no next page. A repeated last
            // page returns no books, so the caller adds nothing.
            if (rawBooks.isNotEmpty() && !alreadyLoaded || !nextPage) {
                return PageResult(if (alreadyLoaded) emptyList() else rawBooks, currentPage, nextPage, page.cache, signature)
            }
            currentPage++
        }
        // All five attempts gave empty or repeated pages. Paging continues only for multi-source
        // groups that still have rules left by the rule-count test.
        return PageResult(emptyList(), currentPage, !isSingleSourceGroup(group) && currentPage * 4 < group.items.size, CacheInfo(), "")
    }

    /**
     * order is the rule's position in the group and index is the book's position in that rule's
     * results. Both are used to break ties in pickBestBooks.
     */
    private suspend fun collectBooks(item: SourceKindItem, page: Int, order: Int): List<MallLoadedBook> {
        val url = item.kind.url ?: return emptyList()
        val source = item.source.getBookSource() ?: return emptyList()
        val books = try {
            WebBook.exploreBookAwait(source, url, page)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return emptyList()
        }
        return books.mapIndexed { index, book -> MallLoadedBook(book, order, index) }
    }

    /**
     * Merges copies of a book by bookKey. The best-scoring copy is kept, with ties decided by
     * entry index and then book index. It records how many entries returned the book and the
     * earliest entry index.
     */
    private fun pickBestBooks(entries: ArrayList<MallLoadedBook>): List<MallRankBook> = entries
        .groupBy { bookKey(it.book) }
        .mapNotNull { (_, value) ->
            value.maxWithOrNull { first, second ->
                var result = bookScore(first.book).compareTo(bookScore(second.book))
                // Reached only when both copies score the same under bookScore.
                if (result == 0) {
                    result = (4 - second.entryIndex).compareTo(4 - first.entryIndex)
                }
                if (result == 0) {
                    result = (8 - second.bookIndex).compareTo(8 - first.bookIndex)
                }
                result
            }?.let { best -> MallRankBook(best.book, value.size, value.minOf { it.entryIndex }) }
        }
        .sortedWith(compareByDescending<MallRankBook> { it.originCount }.thenBy { it.firstEntryIndex })
}
