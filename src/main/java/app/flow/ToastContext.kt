package app.flow

/**
 * Toast上下文
 */
data class ToastContext(
    val activityName: String? = null,
    val sourceName: String? = null,
    val sourceType: SourceType? = null,
    val ruleType: RuleType? = null,
    val ruleLine: Int? = null
)
