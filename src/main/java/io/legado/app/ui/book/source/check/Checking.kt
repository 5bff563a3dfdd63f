package io.legado.app.ui.book.source.check

/**
 * 校验进行中状态
 */
data class Checking(
    val progress: CheckProgress,
    val currentMessage: String,
    val results: List<CheckResult>,
    val statistics: CheckStatistics
) : CheckState()
