package io.legado.app.ui.code

/** A row of the rule search list: a tab's header ([HeaderItem]) or one of its matches ([ResultItem]). */
sealed class ListItem

/** The matches found in one tab ([tabKey], shown as [tabName]). */
data class SourceResult(val tabKey: String, val tabName: String, val matches: List<MatchResult>)

/**
 * One hit of [query] in the field [fieldPath] (shown as [displayName]) at [index] of its value
 * [fieldValue]; [matchedText] is the snippet around it.
 */
data class MatchResult(
    val fieldPath: String,
    val index: Int,
    val displayName: String,
    val matchedText: String,
    val fieldValue: String,
    val query: String
)
