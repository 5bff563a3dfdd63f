/*
 * Runs a suspending account operation on the IO dispatcher. Whether it succeeds or fails, it then
 * hides loading and refreshes the panels, and toasts either the returned message or the error.
 */
package io.legado.app.ui.chacha

import io.legado.app.chacha.ChaChaRegisterMode
import io.legado.app.utils.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ChaChaAccountActivity.runAccountAction(block: suspend () -> String?) {
    runCatching {
        withContext(Dispatchers.IO) { block() }
    }.onSuccess { message ->
        showLoading(false)
        updatePanels()
        message?.let { ToastUtils.showToast(this, it) }
    }.onFailure {
        showLoading(false)
        updatePanels()
        // When registering in image-code mode, a failure marks the current image code as unloaded
        // and fetches a new one.
        if (isRegisterMode && registerMode == ChaChaRegisterMode.IMAGE_CODE) {
            imageCodeLoaded = false
            loadImageCode(false)
        }
        ToastUtils.showToast(this, it.localizedMessage ?: "操作失败")
    }
}
