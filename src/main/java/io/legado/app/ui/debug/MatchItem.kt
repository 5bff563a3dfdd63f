package io.legado.app.ui.debug

/** One match of the regex tool: its text, its range in the input and its groups. */
data class MatchItem(val value: String, val start: Int, val end: Int, val groups: List<String>)
