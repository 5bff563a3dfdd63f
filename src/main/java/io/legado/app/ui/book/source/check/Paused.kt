package io.legado.app.ui.book.source.check

/**
 * 暂停状态
 */
data class Paused(
    val progress: CheckProgress,
    val results: List<CheckResult>,
    val statistics: CheckStatistics
) : CheckState()
