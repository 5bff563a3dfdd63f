/*
 * Wraps a single source in a list and runs it through startCheck.
 */
package io.legado.app.ui.book.source.check

/**
 * 更新单个书源重新检测的协程版本。
 */
internal suspend fun CheckSourceViewModel.recheckSourceUpdate(source: io.legado.app.data.entities.BookSource) {
    val sourceList = listOf(source)
    // 调用重新检测方法
    startCheck(sourceList)
}
