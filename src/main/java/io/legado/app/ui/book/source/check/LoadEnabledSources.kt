/*
 * Refreshes the enabled source list from the database and reconciles the current selection with
 * it, publishing both on the main thread.
 */
package io.legado.app.ui.book.source.check

import io.legado.app.data.appDb
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CheckSourceViewModel.loadEnabledSources() {
    val enabledSources = appDb.bookSourceDao.getAllEnabled()
    withContext(Dispatchers.Main) {
        allSources.value = enabledSources
        // An empty selection selects every enabled source; e.g. selected {a,b} with enabled {b,c}
        // keeps {b}.
        if (selectedSourceUrls.isEmpty()) {
            updateSelectedSourceUrls(enabledSources.map { it.bookSourceUrl }.toSet())
        } else {
            // Keep only the selected urls that still belong to an enabled source
            val enabledUrls = enabledSources.map { it.bookSourceUrl }.toSet()
            updateSelectedSourceUrls(selectedSourceUrls.intersect(enabledUrls))
        }
    }
}
