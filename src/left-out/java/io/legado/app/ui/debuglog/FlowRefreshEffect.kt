/*
 * Suspending block on a coroutine scope that reloads the view model's flow logs, but only when the
 * selected sub-category state holds FLOW at the moment it runs.
 */
package io.legado.app.ui.debuglog

import androidx.compose.runtime.State
import io.legado.app.model.debug.SourceSubCategory
import io.legado.app.ui.debuglog.viewmodel.DebugLogViewModel
import kotlinx.coroutines.CoroutineScope

class FlowRefreshEffect(
    private val viewModel: DebugLogViewModel,
    private val selectedSubCategory: State<SourceSubCategory?>
) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (selectedSubCategory.value == SourceSubCategory.FLOW) {
            viewModel.loadFlowLogs()
        }
    }
}
