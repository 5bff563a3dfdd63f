package io.legado.app.ui.book.source.check

/**
 * 初始/空闲状态
 */
data class Idle(
    val results: List<CheckResult> = emptyList(),
    val statistics: CheckStatistics = CheckStatistics()
) : CheckState()
