/*
 * Polls while a check runs: every 300 ms it turns each source's check log into a CheckResult once,
 * sorts all results gathered so far and builds statistics. It then hands both to PublishResults on
 * the main dispatcher. It shares the view model's sources, resultMap and _uiState, and it stops
 * when the scope is cancelled or the state leaves Checking.
 */
package io.legado.app.ui.book.source.check

import io.legado.app.model.BookSourceChecker
import io.legado.app.ui.book.cacheSelector.LogGroupComparator

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

// 检查进行中时每 300ms 汇总一次各书源的检查日志，生成结果与统计后切到主线程发布。
class CheckSourceRunner(private val viewModel: CheckSourceViewModel) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        while (scope.isActive) {
            delay(300L)
            // The state is checked after the delay, so leaving Checking ends the loop within one
            // tick without another publish.
            if (viewModel._uiState.value !is Checking) return
            val resultList = viewModel.sources
            val orderMap = viewModel.resultMap
            for (source in resultList) {
                val log = BookSourceChecker.checkMessageMap[source.bookSourceUrl]
                // Each source gets a result only once, from its first logged message, and later
                // log changes for the same URL are not picked up.
                if (log != null && !orderMap.containsKey(source.bookSourceUrl)) {
                    val order = BookSourceChecker.getCheckTime(source.bookSourceUrl)
                    // A log containing 成功 counts as success and keeps no error text; any other log
                    // is stored as the error.
                    val item = CheckResult(
                        source.bookSourceUrl,
                        source.bookSourceName,
                        log.contains("成功"),
                        order,
                        if (log.contains("成功")) null else log,
                        parseCheckStatus(log),
                    )
                    orderMap[source.bookSourceUrl] = item
                }
            }
            val orderedResults = viewModel.resultMap.values.sortedWith(LogGroupComparator(25))
            val stats = viewModel.buildStatistics(orderedResults)
            withContext(Dispatchers.Main, PublishResults(viewModel, orderedResults, stats))
        }
    }

    // 仍处于检查状态时，用新的结果与统计替换状态并通知视图模型。
    class PublishResults(
        private val viewModel: CheckSourceViewModel,
        private val results: List<CheckResult>,
        private val statistics: CheckStatistics,
    ) : suspend (CoroutineScope) -> Unit {

        override suspend fun invoke(scope: CoroutineScope) {
            val old = viewModel._uiState.value
            // The state is checked again on the main thread because it may have left Checking
            // since the background pass; progress and message carry over from the old state.
            if (old is Checking) {
                viewModel._uiState.value = Checking(
                    old.progress,
                    old.currentMessage,
                    results,
                    statistics,
                )
                viewModel.updateResults(results)
            }
        }
    }
}
