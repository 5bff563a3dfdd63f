package io.legado.app.ui.debuglog

/** One row of the debug log: its title, meta line and detail. */
data class DebugLogItem(val title: String, val meta: String, val detail: String)

/** The recorder a [DebugLogActivity] tab shows. */
enum class LogType { EVENT, FLOW, RSS }
