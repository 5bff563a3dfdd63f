/*
 * Keeps a capped, observable list of flow log entries: record appends and drops the oldest beyond
 * 500, clear empties it, and observers collect logs.
 */
package io.legado.app.data.repository.debug

import app.flow.FlowLogItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** Keeps the latest flow log entries in memory. */
object FlowLogRecorder {

    private const val MAX_SIZE = 500
    private val _logs = MutableStateFlow<List<FlowLogItem>>(emptyList())
    val logs: StateFlow<List<FlowLogItem>> = _logs

    fun record(entry: FlowLogItem) {
        // The lock stops two concurrent records from both reading the old list, which would lose
        // one of the entries.
        synchronized(this) { _logs.value = (_logs.value + entry).takeLast(MAX_SIZE) }
    }

    fun getCurrentLogs(): List<FlowLogItem> = _logs.value

    fun clear() = synchronized(this) { _logs.value = emptyList() }
}
