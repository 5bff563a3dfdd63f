/*
 * Clears focus through the supplied FocusManager when its disposable effect is disposed.
 */
package io.legado.app.ui.debuglog

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.ui.focus.FocusManager

class DebugLogPanelDisposableEffect(private val focusManager: FocusManager) : DisposableEffectResult {
    override fun dispose() {
        focusManager.clearFocus()
    }
}
