/*
 * Callable that stores the chosen flow stage, or null, in the view model's source selection state.
 */
package io.legado.app.ui.debuglog

import io.legado.app.model.debug.FlowStage
import io.legado.app.ui.debuglog.viewmodel.DebugLogViewModel

class FlowStageSelectorRef(
    private val viewModel: DebugLogViewModel
) : (FlowStage?) -> Unit {

    override fun invoke(stage: FlowStage?) {
        viewModel.sourceSelection.value = stage
    }
}
