/*
 * Builds one list of DebugLogItem rows from one of three debug recorders and publishes it through
 * LiveData. Each row has a tag line, an info line joined with " | " and a multi-line detail text.
 * The mode field picks which recorder is read, but changing it does not rebuild the list, so
 * refreshLogs must be called afterwards. On construction the model subscribes to four recorder
 * flows. Any emission rebuilds the whole list for the current mode from fresh snapshots and
 * ignores the emitted value.
 */
package io.legado.app.ui.debuglog

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.flow.OperationType
import app.flow.formatDateTime
import app.flow.formatDuration
import io.legado.app.base.BaseViewModel
import io.legado.app.data.repository.debug.DebugEventCenter
import io.legado.app.data.repository.debug.FlowLogRecorder
import io.legado.app.data.repository.debug.RssExecutionRecorder
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlin.stackTraceToString as stackTraceString

class DebugLogViewModel(application: Application) : BaseViewModel(application) {

    private val _logs = MutableLiveData<List<DebugLogItem>>()
    /**
     * This is the same instance as _logs, so observers of either see every list that refreshLogs
     * posts.
     */
    val logs: MutableLiveData<List<DebugLogItem>> = _logs
    
    /**
     * Chooses the recorder that refreshLogs reads; the default is EVENT.
     */
    var mode = LogType.EVENT
        
    /**
     * Each call replaces the whole list rather than appending, so repeated calls never duplicate
     * rows. Assigning value directly is allowed by LiveData only on the main thread.
     */
    fun refreshLogs() {
        _logs.value = when (mode) {
            LogType.EVENT -> DebugEventCenter.getRecentLogs().map { entry ->
                val tag = "[${entry.level.displayName}] ${entry.message}"
                // Null parts are dropped before joining. For example, a time, a category, no
                // subCategory, a source name and status 404 give "time | category | name | HTTP
                // 404", plus the duration if present.
                val info = listOfNotNull(
                    entry.time.formatDateTime(),
                    entry.category.displayName,
                    entry.subCategory?.displayName,
                    entry.sourceName,
                    entry.statusCode?.let { "HTTP $it" },
                    entry.duration?.toLong()?.formatDuration()
                ).joinToString(" | ")
                // Each non-null field adds one line. trim removes the trailing newline left by
                // appendLine, and the result is an empty string when every field is null.
                val detail = buildString {
                    entry.url?.let { appendLine("URL: $it") }
                    entry.method?.let { appendLine("Method: $it") }
                    entry.sourceUrl?.let { appendLine("Source: $it") }
                    entry.detail?.let { appendLine(it) }
                    entry.throwable?.let { appendLine(it.stackTraceString()) }
                }.trim()
                DebugLogItem(tag, info, detail)
            }
            LogType.FLOW -> FlowLogRecorder.getCurrentLogs().map { entry ->
                val tag = "${entry.stage.displayName} - ${entry.message}"
                // Start time, source type and duration always appear; source name, operation and
                // status code appear only when they are non-null.
                val info = buildList {
                    add(entry.startTime.formatDateTime())
                    add(entry.sourceType.displayName)
                    entry.sourceName?.let { add(it) }
                    entry.operation?.let { add(it) }
                    entry.statusCode?.let { add("HTTP $it") }
                    add(entry.duration.formatDuration())
                }.joinToString(" | ")
                val detail = buildString {
                    entry.url?.let { appendLine("URL: $it") }
                    entry.method?.let { appendLine("Method: $it") }
                    entry.rule?.let { appendLine("Rule: $it") }
                    entry.result?.let { appendLine("Result: $it") }
                    entry.originalValue?.let { appendLine("Original: $it") }
                    entry.detail?.let { appendLine(it) }
                    val ops = entry.variableOperations.takeIf { it.isNotEmpty() }
                    if (ops != null) {
                        ops.forEach { op ->
                            val icon = op.operationType.icon
                            // This when is an expression, so it must cover every OperationType.
                            // Values are cut to their first 50 characters and null prints as the
                            // text "null"; a delete shows the old value instead.
                            val desc = when (op.operationType) {
                                OperationType.READ -> "读取 ${op.key} = ${op.value?.take(50) ?: "null"}"
                                OperationType.WRITE -> "写入 ${op.key} = ${op.value?.take(50) ?: "null"}"
                                OperationType.DELETE -> "删除 ${op.key} (原值: ${op.oldValue?.take(50) ?: "null"})"
                            }
                            appendLine("$icon $desc")
                        }
                    }
                    // A data flow, if present, adds its own summary, and the error's stack trace
                    // comes last.
                    entry.dataFlow?.let { appendLine(it.summarize()) }
                    entry.error?.let { appendLine(it.stackTraceString()) }
                }.trim()
                DebugLogItem(tag, info, detail)
            }
            // Execution records come first, then rule records; the two lists are joined without
            // sorting by time.
            LogType.RSS -> buildList {
                addAll(RssExecutionRecorder.getCurrentRecords().map { record ->
                    val tag = "${record.status.icon} ${record.type.displayName} - ${record.status.displayName}"
                    // A blank source URL is turned into null, so it is skipped like a missing
                    // field.
                    val info = listOfNotNull(
                        record.time.formatDateTime(),
                        record.sourceName,
                        record.sourceUrl.ifBlank { null },
                        record.duration.formatDuration()
                    ).joinToString(" | ")
                    // These detail lines carry no labels and are joined by plain newlines; a blank
                    // detail is left out.
                    val detail = listOfNotNull(
                        record.message,
                        record.url,
                        record.detail.ifBlank { null }
                    ).joinToString("\n")
                    DebugLogItem(tag, info, detail)
                })
                // A rule record is labelled as failed when it carries an error and as executed
                // otherwise. A non-null match count is shown as 匹配 followed by the count.
                addAll(RssExecutionRecorder.getCurrentRuleRecords().map { record ->
                    val tag = if (record.error == null) {
                        "规则执行 - ${record.ruleType.displayName}"
                    } else {
                        "规则失败 - ${record.ruleType.displayName}"
                    }
                    val info = listOfNotNull(
                        record.time.formatDateTime(),
                        record.sourceName,
                        record.sourceUrl.ifBlank { null },
                        record.matchCount?.let { "匹配 $it" },
                        record.duration.formatDuration()
                    ).joinToString(" | ")
                    val detail = buildString {
                        record.rule?.let { appendLine("Rule: $it") }
                        record.input?.let { appendLine("Input: $it") }
                        record.output?.let { appendLine("Output: $it") }
                        record.error?.let { appendLine(it.stackTraceString()) }
                    }.trim()
                    DebugLogItem(tag, info, detail)
                })
            }
        }
    }


    /**
     * Each collector runs in viewModelScope and stops when the model is cleared. An emission from
     * any recorder rebuilds the list for the current mode, even when a different mode is shown.
     */
    init {
        DebugEventCenter.eventFlow.onEach {
            refreshLogs()
        }.launchIn(viewModelScope)

        FlowLogRecorder.logs.onEach {
            refreshLogs()
        }.launchIn(viewModelScope)

        RssExecutionRecorder.recordsFlow.onEach {
            refreshLogs()
        }.launchIn(viewModelScope)

        RssExecutionRecorder.ruleRecordsFlow.onEach {
            refreshLogs()
        }.launchIn(viewModelScope)

        // Fills the list once at construction, so it holds the current snapshot before the first
        // emission arrives.
        refreshLogs()
    }
}
