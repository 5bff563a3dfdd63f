/*
 * Same behaviour as FlowLogSelectAction: each invocation hands the flow log item to selectFlowLog.
 */
package io.legado.app.ui.debuglog

import app.flow.FlowLogItem
import io.legado.app.ui.debuglog.viewmodel.DebugLogViewModel

/**
 * 流程日志选中项处理器
 */
class FlowLogSelectHandler(private val viewModel: DebugLogViewModel) : (FlowLogItem) -> Unit {
    override fun invoke(item: FlowLogItem) {
        viewModel.selectFlowLog(item)
    }
}
