/*
 * Waits 300 ms, then stores the query in the dialog and runs its search.
 */
package io.legado.app.ui.source

import kotlinx.coroutines.delay

private class SearchQueryDelayCoroutine(
    val dialog: BaseContentSearchDialog<*>,
    val query: String,
) {
    suspend operator fun invoke(): Unit {
        delay(300L)
        dialog.searchQuery = query
        dialog.performSearch(query)
    }
}
