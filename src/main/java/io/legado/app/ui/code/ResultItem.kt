/*
 * List entry that pairs one field match with the SourceResult that owns it.
 */
package io.legado.app.ui.code

data class ResultItem(val tabResult: SourceResult, val fieldResult: MatchResult) : ListItem() {
    override fun toString(): String = "Result(tabResult=$tabResult, fieldResult=$fieldResult)"
}
