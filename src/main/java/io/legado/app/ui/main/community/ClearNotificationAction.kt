/*
 * Clears message notifications on the server off the main thread, then shows a toast and reloads
 * the list with loadMessages(true).
 */
package io.legado.app.ui.main.community

import io.legado.app.utils.isCancellation
import io.legado.app.chacha.ChaChaApi
import io.legado.app.utils.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CommunitySystemMessageActivity.clearNotifications() {
    val result = runCatching {
        withContext(Dispatchers.IO) {
            ChaChaApi.clearMessageNotification()
        }
    }
    if (result.isSuccess) {
        ToastUtils.showToast(this, "已清空通知")
        loadMessages(true)
    }
    // runCatching also captures coroutine cancellation, so isCancellation filters it out and a
    // cancelled call stays silent; other errors show their message or a fallback.
    result.exceptionOrNull()?.takeIf { !it.isCancellation() }?.let { error ->
        ToastUtils.showToast(this, error.localizedMessage ?: "清空通知失败")
    }
}
