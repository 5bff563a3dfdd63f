/*
 * Callable that selects the first recent log whose book source URL equals the given string.
 */
package io.legado.app.ui.debuglog

import io.legado.app.ui.debuglog.viewmodel.DebugLogViewModel

class BookSourceSelectorRef(
    private val viewModel: DebugLogViewModel
) : (String) -> Unit {

    override fun invoke(p0: String) {
        // If no recent log has that URL, both selections are cleared to null.
        val log = viewModel.recentLogs.value.find { it.bookSourceUrl == p0 }
        viewModel.selectedLog.value = log?.bookSourceUrl
        viewModel.selectedFlowLog.value = log
    }
}
