/*
 * Looks up each URL from getSourceUrls in the book source table, drops URLs with no stored source,
 * and passes the sources it finds to startCheck on the main dispatcher.
 */
package io.legado.app.ui.book.source.check

/**
 * 开始检测书源。
 */
internal suspend fun CheckSourceViewModel.checkSources() {
    // 根据书源地址获取书源
    val allSources = mutableListOf<io.legado.app.data.entities.BookSource>()
    getSourceUrls().forEach { sourceUrl ->
        val source = io.legado.app.data.appDb.bookSourceDao.getBookSource(sourceUrl)
        if (source != null) {
            allSources.add(source)
        }
    }
    kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main) {
        // When no URL matches a stored source, startCheck is not called at all.
        if (allSources.isNotEmpty()) {
            startCheck(allSources)
        }
    }
}
