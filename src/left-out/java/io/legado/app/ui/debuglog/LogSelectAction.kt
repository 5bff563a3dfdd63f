/*
 * Marks a debug event as selected by writing a uiState copy with only selectedLog changed.
 */
package io.legado.app.ui.debuglog

import app.flow.DebugEvent
import io.legado.app.ui.debuglog.viewmodel.DebugLogViewModel

/**
 * 日志选中项
 */
class LogSelectAction(private val viewModel: DebugLogViewModel) : (DebugEvent) -> Unit {
    override fun invoke(item: DebugEvent) {
        viewModel.uiState.value = viewModel.uiState.value.copy(selectedLog = item)
    }
}
