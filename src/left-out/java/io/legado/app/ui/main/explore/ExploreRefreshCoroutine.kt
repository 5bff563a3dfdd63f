/*
 * Refreshes one explore category of ExploreViewModel and reports loading state, the category list
 * and book items through its LiveData fields. It builds or reuses the category groups, picks the
 * group matching categoryKey, and shows any cached rank for that group from memory or
 * ExploreMallCacheStore. A cache under ten minutes old ends the refresh unless forced. Otherwise
 * page 1 is fetched, and the paging fields, rank cache and searchBookDao are updated before the
 * items are posted. On errors the books already shown stay visible with a retry message.
 */
package io.legado.app.ui.main.explore

import io.legado.app.constant.AppLog
import io.legado.app.data.appDb
import java.util.concurrent.CancellationException

/**
 * forceRefresh turns on the loading indicator and skips the cache freshness check;
 * rebuildCategories forces the groups to be rebuilt from jsSources.
 */
internal suspend fun ExploreViewModel.refreshCoroutine(forceRefresh: Boolean, rebuildCategories: Boolean) {
    loadingLiveData.postValue(forceRefresh)
    if (jsSources.isEmpty()) {
        booksLiveData.postValue(listOf(ExploreMessageItem("当前没有可用发现源", false)))
        loadingLiveData.postValue(false)
        return
    }
    if (bookList.isEmpty()) {
        booksLiveData.postValue(listOfItem("正在整理全部书源分类..."))
    }
    try {
        // Groups are rebuilt only when asked for or when nothing is cached yet.
        if (rebuildCategories || cachedGroups.isEmpty()) cachedGroups = buildGroups(jsSources)
        val groups = cachedGroups
        if (groups.isEmpty()) {
            booksLiveData.postValue(listOfItem("没有从书源发现规则中解析到可用分类"))
            loadingLiveData.postValue(false)
            return
        }
        if (groups.isEmpty()) {
            booksLiveData.postValue(listOfItem("没有可用的书源分类"))
            return
        }
        // An unknown categoryKey falls back to the last group, and that group's key is stored so
        // later refreshes select it again.
        val group = groups.firstOrNull { it.key == categoryKey } ?: groups.last().also {
            categoryKey = it.key
        }
        kindsLiveData.postValue(KindsState(groups, group.key))
        val cacheKey = groupCacheKey(group)
        // The in-memory state comes first; the persistent store is read only on a miss, and a
        // restored entry is put back into memory.
        var cached = cachedStates[cacheKey] ?: ExploreMallCacheStore.getCache(cacheKey)?.let { restoreRankCache(it) }
        if (cached != null && cached.books.isNotEmpty()) {
            cachedStates[cacheKey] = cached
            rankGroups = groups
            pendingGroup = group
            bookList = cached.books
            page = cached.page
            emptyPageCount = cached.emptyPageCount
            hasMore = cached.hasMore
            loadedSignatures = cached.signatures.toCollection(linkedSetOf())
            loadingMore = false
            booksLiveData.postValue(buildItemsFor(group, cached.books, null))
            // For example, a cache written 5 minutes ago without forceRefresh stops here, while
            // one from 12 minutes ago stays on screen and is refreshed from page 1.
            if (!forceRefresh && System.currentTimeMillis() - cached.cachedAt < 10 * 60 * 1000L) {
                loadingLiveData.postValue(false)
                return
            }
        }
        // The loading placeholder replaces the list only when nothing is shown or the shown books
        // belong to another group.
        if (bookList.isEmpty() || pendingGroup?.key != group.key) {
            booksLiveData.postValue(listOfItem("正在从${group.title}加载数据..."))
        }
        loadedSignatures = linkedSetOf()
        val result = fetchPage(group, 1)
        if (result.books.isEmpty()) {
            val failed = result.stats.failedCount
            val hasFailed = failed > 0
            // Previous books are kept only when they belong to this same group.
            val empty = if (pendingGroup?.key == group.key) bookList else emptyList()
            val message = if (hasFailed) "刷新失败，${failed}条规则未能加载，点此重试" else "暂未从${group.title}加载到数据，换个分类试试"
            booksLiveData.postValue(if (empty.isEmpty()) listOf(ExploreMessageItem(message, hasFailed)) else buildItems(group, empty, message, hasFailed))
            loadingLiveData.postValue(false)
            return
        }
        rankGroups = groups
        pendingGroup = group
        bookList = result.books
        page = result.page
        emptyPageCount = 0
        // Paging stops once 1000 books are loaded, even when the source reports more.
        hasMore = result.hasMore && bookList.size < 1000
        loadedSignatures = linkedSetOf<String>().apply { if (result.signature.isNotBlank()) add(result.signature) }
        loadingMore = false
        saveRankCache(cacheKey, RankCache(result.books, page, emptyPageCount, hasMore, loadedSignatures))
        appDb.searchBookDao.insert(*result.books.map { it.book }.toTypedArray())
        kindsLiveData.postValue(KindsState(groups, group.key))
        val state = if (result.stats.failedCount > 0) {
            "已显示可用数据，${result.stats.failedCount}条规则加载失败，点此重试"
        } else {
            null
        }
        booksLiveData.postValue(buildItems(group, result.books, state, state != null))
    } catch (e: Throwable) {
        // A cancelled refresh returns without posting any message.
        if (e is CancellationException) return
        loadingMore = false
        AppLog.put("发现书城加载失败\n${e.localizedMessage}", e)
        val group = pendingGroup
        booksLiveData.postValue(
            if (group != null && bookList.isNotEmpty()) buildItems(group, bookList, "刷新失败，点此重试", true)
            else listOf(ExploreMessageItem("加载失败，点此重试", true))
        )
    }
    loadingLiveData.postValue(false)
}
