package io.legado.app.chacha

/**
 * 举报记录
 */
data class ChaChaReportRecord(
    val id: Long = 0,
    val type: Int = 0,
    val target_id: Long = 0,
    val tag: String? = null,
    val content: String? = null,
    val status: Int = 0,
    val create_time: String? = null
)
