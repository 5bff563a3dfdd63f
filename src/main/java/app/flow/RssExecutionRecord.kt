package app.flow

/** One step of an RSS source's execution. */
data class RssExecutionRecord(
    val executionId: String,
    val type: RssExecutionType,
    val step: RssStep,
    val status: RssStatus,
    val sourceName: String?,
    val sourceUrl: String,
    val message: String? = null,
    val url: String? = null,
    val detail: String = "",
    val error: String? = null,
    val time: Long = System.currentTimeMillis(),
    val duration: Long = 0
)

/** One rule that an RSS execution ran, with its input and output. */
data class RssRuleExecutionRecord(
    val executionId: String,
    val ruleType: RuleType,
    val step: RssStep,
    val sourceName: String?,
    val sourceUrl: String,
    val rule: String?,
    val input: String? = null,
    val output: String? = null,
    val matchCount: Int? = null,
    val error: Throwable? = null,
    val time: Long = System.currentTimeMillis(),
    val duration: Long = 0
) {
    /**
     * Only a getter over rule, with no backing field: it is null exactly when rule is null, and it
     * always follows the constructor value.
     */
    val ruleContent: String? get() = rule
}
