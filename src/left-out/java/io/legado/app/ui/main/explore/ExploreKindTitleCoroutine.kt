/*
 * Picks the display text for an explore kind: a kind URL or title containing a usehtml or useweb
 * marker is returned as is, and otherwise the view name is used.
 */
package io.legado.app.ui.main.explore

import io.legado.app.data.entities.BookSource
import io.legado.app.data.entities.rule.ExploreKind
import io.legado.app.utils.InfoMap

private suspend fun ExploreKindTitleCoroutine(kind: ExploreKind, title: String, adapter: ExploreAdapter, source: BookSource, infoMap: InfoMap): String? {
    return kind.url?.takeIf {
        it.contains("<usehtml>") || it.contains("<useweb>")
    } ?: title.takeIf {
        it.contains("<usehtml>") || it.contains("<useweb>")
    } ?: kind.viewName?.let { viewName ->
        // A short quoted view name is used literally, anything else is evaluated
        if (viewName.length in 3..<20 && viewName.first() == '\'' && viewName.last() == '\'') {
            viewName.substring(1, viewName.length - 1)
        } else {
            adapter.evalViewName(viewName, source, infoMap)
        }
    }
}
