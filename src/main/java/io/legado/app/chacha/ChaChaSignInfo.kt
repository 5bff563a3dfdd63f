package io.legado.app.chacha

/**
 * 签到信息
 */
data class ChaChaSignInfo(
    val hierarchy: String? = null,
    val exp: Long = 0,
    val max_exp: Long = 0,
    val series_days: Long = 0,
    val continuity_days: Long = 0
)
