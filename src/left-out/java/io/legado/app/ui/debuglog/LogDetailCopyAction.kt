/*
 * A callback that hands a debug event to the view model's copyLogDetail, which does the actual
 * copying.
 */
package io.legado.app.ui.debuglog

import app.flow.DebugEvent
import io.legado.app.ui.debuglog.viewmodel.DebugLogViewModel

/**
 * 日志详情复制操作
 */
class LogDetailCopyAction(private val viewModel: DebugLogViewModel) : (DebugEvent) -> Unit {
    override fun invoke(item: DebugEvent) {
        viewModel.copyLogDetail(item)
    }
}
