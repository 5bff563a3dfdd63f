/*
 * Rebuilds check results for enabled sources from the in-memory message map of BookSourceChecker,
 * stores each one in resultMap, and publishes them on the main dispatcher when at least one
 * exists. Any exception is logged and swallowed, so callers never see a failure.
 */
package io.legado.app.ui.book.source.check

/**
 * 从数据库加载检测结果的协程版本。
 */
internal suspend fun CheckSourceViewModel.loadCheckResults() {
    try {
        io.legado.app.constant.AppLog.put("从数据库加载书源检测结果")

        // 查询所有启用的书源
        val enabledSources = io.legado.app.data.appDb.bookSourceDao.getAllEnabled()
        if (enabledSources.isEmpty()) return

        // 直接从内存中读取检测结果
        // 注意：这里的检测结果保存在BookSourceChecker中
        val results = mutableListOf<io.legado.app.ui.book.source.check.CheckResult>()
        var hasResults = false

        enabledSources.forEach { source ->
            val key = io.legado.app.model.BookSourceChecker.checkMessageMap[source.bookSourceUrl]
            // Sources with no message in the map are skipped.
            if (key != null) {
                hasResults = true
                val checkTime = io.legado.app.model.BookSourceChecker.getCheckTime(source.bookSourceUrl)
                // A message containing 成功 counts as success and carries no error text. Any other
                // message becomes the error text in full, and parseCheckStatus derives the status
                // from the same message.
                val checkResult =
                    io.legado.app.ui.book.source.check.CheckResult(
                        source.bookSourceUrl,
                        source.bookSourceName,
                        key.contains("成功"),
                        checkTime,
                        if (key.contains("成功")) null else key,
                        parseCheckStatus(
                            key,
                        ),
                    )
                resultMap[source.bookSourceUrl] =
                    checkResult
                results.add(checkResult)
            }
        }

        // 如果有检测结果，显示到UI
        if (hasResults) {
            // hasResults is set only when a result is added, so an empty list is never published.
            kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main) {
                publishCheckResults(results)
            }
        }
    } catch (e: Exception) {
        io.legado.app.constant.AppLog.put("加载检测结果失败: ${e.message}")
    }
}
