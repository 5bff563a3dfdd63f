/*
 * Passes a selected flow log item to the view model's selectFlowLog, for use as a click callback.
 */
package io.legado.app.ui.debuglog

import app.flow.FlowLogItem
import io.legado.app.ui.debuglog.viewmodel.DebugLogViewModel

/**
 * 流程日志选中项
 */
class FlowLogSelectAction(private val viewModel: DebugLogViewModel) : (FlowLogItem) -> Unit {
    override fun invoke(item: FlowLogItem) {
        viewModel.selectFlowLog(item)
    }
}
