/*
 * Suspending block that reloads recent logs and then flow logs, in that order. It then copies the
 * RSS recorder's current execution records and current rule records into the view model's states.
 */
package io.legado.app.ui.debuglog

import io.legado.app.data.repository.debug.RssExecutionRecorder
import io.legado.app.ui.debuglog.viewmodel.DebugLogViewModel
import kotlinx.coroutines.CoroutineScope

class RecordsLoader(
    private val viewModel: DebugLogViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadRecentLogs()
        viewModel.loadFlowLogs()
        viewModel.currentRssRecords.value = RssExecutionRecorder.getCurrentRecords()
        viewModel.currentRuleRecords.value = RssExecutionRecorder.getCurrentRuleRecords()
    }
}
