/*
 * Waits 300 ms, then runs SearchUpdateTask in lifecycleScope if sourceJson is set. Cancelling
 * during the wait skips the search.
 */
package io.legado.app.ui.code

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal suspend fun RuleSearchDialog.SearchDebounce(query: String) {
    delay(300)
    // 在主线程更新 UI
    val json = sourceJson ?: return
    lifecycleScope.launch {
        SearchUpdateTask(json, query)
    }
}
