/*
 * Holds two independent observable lists, run records and rule records, each capped at 500
 * entries. Adding builds a new list from the old one plus the entry and keeps the newest 500, and
 * clear resets both lists together.
 */
package io.legado.app.data.repository.debug

import app.flow.RssExecutionRecord
import app.flow.RssRuleExecutionRecord
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** Keeps the latest RSS execution and rule records in memory. */
object RssExecutionRecorder {

    private const val MAX_SIZE = 500
    private val _recordsFlow = MutableStateFlow<List<RssExecutionRecord>>(emptyList())
    val recordsFlow: StateFlow<List<RssExecutionRecord>> = _recordsFlow
    private val _ruleRecordsFlow = MutableStateFlow<List<RssRuleExecutionRecord>>(emptyList())
    val ruleRecordsFlow: StateFlow<List<RssRuleExecutionRecord>> = _ruleRecordsFlow

    fun record(record: RssExecutionRecord) {
        // With 500 entries stored, one more makes 501 and takeLast drops the oldest. The lock
        // keeps concurrent adds from overwriting each other's result.
        synchronized(this) { _recordsFlow.value = (_recordsFlow.value + record).takeLast(MAX_SIZE) }
    }

    fun recordRule(record: RssRuleExecutionRecord) {
        synchronized(this) { _ruleRecordsFlow.value = (_ruleRecordsFlow.value + record).takeLast(MAX_SIZE) }
    }

    fun getCurrentRecords(): List<RssExecutionRecord> = _recordsFlow.value

    fun getCurrentRuleRecords(): List<RssRuleExecutionRecord> = _ruleRecordsFlow.value

    fun clear() = synchronized(this) {
        _recordsFlow.value = emptyList()
        _ruleRecordsFlow.value = emptyList()
    }
}
