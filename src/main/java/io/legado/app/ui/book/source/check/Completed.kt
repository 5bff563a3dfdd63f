package io.legado.app.ui.book.source.check

/**
 * 校验完成状态
 */
data class Completed(
    val results: List<CheckResult>,
    val statistics: CheckStatistics
) : CheckState()
