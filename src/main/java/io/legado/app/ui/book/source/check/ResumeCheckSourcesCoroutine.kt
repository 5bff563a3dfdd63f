/*
 * Resolves lastCheckedSourceUrls to stored sources, skips URLs that are no longer in the database,
 * and rechecks the rest on the main dispatcher.
 */
package io.legado.app.ui.book.source.check

/**
 * 重新检测上次检测过的书源的协程版本。
 */
internal suspend fun CheckSourceViewModel.resumeCheckSources() {
    // 从数据库加载上次检测过的书源
    val lastCheckedSources = mutableListOf<io.legado.app.data.entities.BookSource>()
    lastCheckedSourceUrls.forEach { sourceUrl ->
        val source = io.legado.app.data.appDb.bookSourceDao.getBookSource(sourceUrl)
        if (source != null) {
            lastCheckedSources.add(source)
        }
    }

    // If the URL list is empty or none of its URLs match a stored source, nothing is checked and a
    // message is logged instead.
    if (lastCheckedSources.isNotEmpty()) {
        // 调用重新检测协程方法
        kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main) {
            recheckSources(lastCheckedSources)
        }
    } else {
        io.legado.app.constant.AppLog.put("无法找到上次检测的书源")
    }
}
