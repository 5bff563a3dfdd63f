/*
 * Holds one step of a book or RSS source's flow: its request, rule, result, timing and error.
 * format turns the step into a block of text for the debug log.
 */
package app.flow

import io.legado.app.model.debug.FlowStage

/** One step of a source's flow: what ran, on what, with which result. */
data class FlowLogItem(
    val stage: FlowStage,
    val message: String,
    val sourceType: SourceType,
    val sourceName: String? = null,
    val operation: String? = null,
    val url: String? = null,
    val method: String? = null,
    val statusCode: Int? = null,
    val rule: String? = null,
    val result: String? = null,
    val originalValue: String? = null,
    val detail: String? = null,
    val variableOperations: List<VariableOperation> = emptyList(),
    val dataFlow: BookDataFlow? = null,
    val error: Throwable? = null,
    val startTime: Long = System.currentTimeMillis(),
    val duration: Long = 0
) {
    /**
     * Builds a header of start time, stage name, message and duration (850 gives "(850ms)"), then
     * adds one line for each field that is set. A null field adds nothing.
     */
    fun format(): String = buildString {
        append(startTime.formatDateTime()).append(' ').append(stage.displayName).append(" - ").append(message)
        append(" (").append(duration.formatDuration()).append(')')
        url?.let { append("\nURL: ").append(it) }
        rule?.let { append("\nRule: ").append(it) }
        result?.let { append("\nResult: ").append(it) }
        detail?.let { append('\n').append(it) }
        // The error's whole stack trace goes last, so it can take many lines.
        error?.let { append('\n').append(it.stackTraceToString()) }
    }
}
