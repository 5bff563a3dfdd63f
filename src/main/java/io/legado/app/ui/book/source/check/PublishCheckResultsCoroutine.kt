/*
 * Sorts the loaded results with LogGroupComparator and builds statistics from the sorted list. It
 * then sets the Completed UI state and passes the same sorted list to updateResults.
 */
package io.legado.app.ui.book.source.check

/**
 * 处理发布检测结果的协程版本。
 */
internal suspend fun CheckSourceViewModel.publishCheckResults(loadedResults: List<io.legado.app.ui.book.source.check.CheckResult>) {
    val sortedResults = loadedResults.sortedWith(io.legado.app.ui.book.cacheSelector.LogGroupComparator(21))
    val statistics = buildStatistics(sortedResults)
    _uiState.value = Completed(sortedResults, statistics)
    updateResults(sortedResults)
    io.legado.app.constant.AppLog.put("从数据库加载了${loadedResults.size}个检测结果")
}
