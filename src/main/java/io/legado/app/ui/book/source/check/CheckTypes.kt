package io.legado.app.ui.book.source.check

/** One source's check outcome: [checkTime] is how long its request took, in milliseconds. */
data class CheckResult(
    @JvmField val sourceUrl: String,
    val sourceName: String,
    val success: Boolean,
    val checkTime: Long,
    val errorMessage: String?,
    val errorType: CheckErrorType,
) {
    /**
     * Alias of sourceUrl.
     */
    val url: String get() = sourceUrl
    /**
     * Returns the source name, not the error message.
     */
    val detail: String get() = sourceName

    /**
     * The check time with its unit. For example, 1234 gives "1234ms".
     */
    fun response(): String = "${checkTime}ms"
}

/**
 * NONE is the kind of a successful check. Every other value is a failure.
 */
enum class CheckErrorType {
    NONE, TIMEOUT, NETWORK_ERROR, PARSE_ERROR, SCRIPT_ERROR, DOMAIN_ERROR, SEARCH_ERROR,
    DISCOVERY_ERROR, INFO_ERROR, TOC_ERROR, CONTENT_ERROR
}

/**
 * Declaration order is the order of the filter chips on screen.
 */
enum class CheckFilter { ALL, SUCCESS, FAILED }

/** [current] of [total] sources checked. */
data class CheckProgress(val current: Int, val total: Int)

/**
 * Order matters, because the first word found wins. A message holding both "超时" and "搜索" is
 * TIMEOUT, because "超时" comes first.
 */
private val errorWords = listOf(
    "超时" to CheckErrorType.TIMEOUT, "解析" to CheckErrorType.PARSE_ERROR,
    "脚本" to CheckErrorType.SCRIPT_ERROR, "域名" to CheckErrorType.DOMAIN_ERROR,
    "搜索" to CheckErrorType.SEARCH_ERROR, "发现" to CheckErrorType.DISCOVERY_ERROR,
    "详情" to CheckErrorType.INFO_ERROR, "目录" to CheckErrorType.TOC_ERROR,
    "正文" to CheckErrorType.CONTENT_ERROR,
)

/** The kind of a check message: none when it says "成功", else by the first word it holds; a network error otherwise. */
fun parseCheckStatus(message: String): CheckErrorType =
    if (message.contains("成功")) CheckErrorType.NONE
    else errorWords.firstOrNull { message.contains(it.first) }?.second ?: CheckErrorType.NETWORK_ERROR

/**
 * Exhaustive, so a new CheckErrorType does not compile until it gets a label here.
 */
fun errorTypeLabel(type: CheckErrorType): String = when (type) {
    CheckErrorType.NONE -> "无"
    CheckErrorType.TIMEOUT -> "超时"
    CheckErrorType.NETWORK_ERROR -> "网络错误"
    CheckErrorType.PARSE_ERROR -> "解析错误"
    CheckErrorType.SCRIPT_ERROR -> "脚本错误"
    CheckErrorType.DOMAIN_ERROR -> "域名错误"
    CheckErrorType.SEARCH_ERROR -> "搜索失败"
    CheckErrorType.DISCOVERY_ERROR -> "发现失败"
    CheckErrorType.INFO_ERROR -> "详情失败"
    CheckErrorType.TOC_ERROR -> "目录失败"
    CheckErrorType.CONTENT_ERROR -> "正文失败"
}
