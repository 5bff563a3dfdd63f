package io.legado.app.data.repository.debug

import app.flow.DebugEvent
import app.flow.formatDateTime
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/** Keeps the latest debug events in memory and announces each new one. */
object DebugEventCenter {

    private const val MAX_SIZE = 500
    private val events = ArrayDeque<DebugEvent>()
    /**
     * The buffer lets tryEmit return at once while collectors lag. When the buffer is full, the
     * event misses the flow but stays in the list.
     */
    private val _eventFlow = MutableSharedFlow<DebugEvent>(extraBufferCapacity = 64)
    val eventFlow: SharedFlow<DebugEvent> = _eventFlow

    fun post(event: DebugEvent) {
        synchronized(events) {
            events.addLast(event)
            // Drops the oldest event, so at most 500 are kept.
            if (events.size > MAX_SIZE) events.removeFirst()
        }
        // Emitted outside the lock, so collectors never run while it is held.
        _eventFlow.tryEmit(event)
    }

    /**
     * Returns a copy, so callers can iterate while new events are posted.
     */
    fun getRecentLogs(): List<DebugEvent> = synchronized(events) { events.toList() }

    fun clear() = synchronized(events) { events.clear() }

    /** Removes the events with these ids (the Compose log's "clear filtered"). */
    fun remove(ids: Set<String>) = synchronized(events) { events.removeAll { it.id in ids } }

    fun exportToText(): String = getRecentLogs().joinToString("\n\n") { event ->
        buildString {
            append(event.time.formatDateTime()).append(" [").append(event.level.displayName).append("] ")
            append(event.category.displayName).append(": ").append(event.message)
            appendEventBody(event)
        }
    }

    /** The lines under an event's heading: its URL, detail and stack trace. */
    fun StringBuilder.appendEventBody(event: DebugEvent) {
        event.url?.let { append("\nURL: ").append(it) }
        event.detail?.let { append('\n').append(it) }
        event.throwable?.let { append('\n').append(it.stackTraceToString()) }
    }
}
