package io.legado.app.service

import io.legado.app.ui.debuglog.DebugLogPanelContent

/**
 * No-argument callbacks merged into one class, chosen by [kind]: 22 closes the debug log panel
 * (the panel's back action, DebugComposableLambdas 20).
 */
class IndexedCallback(private val kind: Int) : () -> Unit {
    override fun invoke() {
        // Every kind other than 22 does nothing when invoked.
        if (kind == 22) DebugLogPanelContent.hide()
    }
}
