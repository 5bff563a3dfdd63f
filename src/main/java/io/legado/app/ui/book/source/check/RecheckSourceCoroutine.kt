/*
 * Fetches one source by URL from the database and, if it exists, rechecks it on the main
 * dispatcher; an unknown URL is only logged.
 */
package io.legado.app.ui.book.source.check

/**
 * 重新检测单个书源的协程版本。
 */
internal suspend fun CheckSourceViewModel.recheckSource(sourceUrl: String) {
    val source = io.legado.app.data.appDb.bookSourceDao.getBookSource(sourceUrl)
    if (source != null) {
        kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main) {
            recheckSourceUpdate(
                source,
            )
        }
    } else {
        io.legado.app.constant.AppLog.put("无法找到要重新检测的书源: $sourceUrl")
    }
}
