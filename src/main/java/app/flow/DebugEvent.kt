package app.flow

import java.util.UUID

/**
 * 调试事件模型
 */
data class DebugEvent(
    val id: String = UUID.randomUUID().toString(),
    val time: Long = System.currentTimeMillis(),
    val level: LogLevel,
    val category: LogCategory,
    val subCategory: LogSubCategory? = null,
    val message: String,
    val detail: String?,
    val sourceName: String? = null,
    val sourceUrl: String? = null,
    val requestId: String? = null,
    val traceId: String? = null,
    val url: String? = null,
    val method: String? = null,
    val statusCode: Int? = null,
    val duration: Long? = null,
    val requestHeaders: Map<String?, Any?>? = null,
    val userAgent: String? = null,
    val cookies: String? = null,
    val throwable: Throwable? = null,
    val tags: Map<String?, Any?> = emptyMap(),
    val dialogName: String? = null
)
