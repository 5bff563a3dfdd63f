/*
 * Sends one chat message to the activity's target user on the IO dispatcher, then back on the
 * caller's context resets the sending state. On success it clears the input and reloads the latest
 * messages. Any failure other than a cancellation is shown as a toast.
 */
package io.legado.app.ui.main.community

import io.legado.app.chacha.ChaChaApi
import io.legado.app.chacha.ChaChaCustomerServiceStore
import io.legado.app.utils.ToastUtils
import io.legado.app.utils.isCancellation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ChatSendAction(
    private val activity: CommunityChatActivity,
    private val content: String
) {
    suspend fun execute() {
        val result = runCatching {
            withContext(Dispatchers.IO) {
                ChaChaApi.sendMessage(activity.targetUserId, content)
            }
        }
        // This runs after success and after any caught failure, so the send button is not left in
        // its sending state.
        activity.isSending = false
        activity.binding.btnSend.text = "发送"
        result.onSuccess {
            activity.binding.inputMessage.setText("")
            // Conversation 32 is the customer service chat; replying clears its unread count
            if (activity.targetUserId == 32L) {
                ChaChaCustomerServiceStore.saveUnreadCount(0)
            }
            activity.loadLatestChat(showLoading = false, keepPosition = false)
        }
        // runCatching also catches coroutine cancellation, so it is filtered out here to avoid a
        // toast when the screen's scope is cancelled.
        result.exceptionOrNull()?.takeIf { error -> !error.isCancellation() }?.let { error ->
            ToastUtils.showToast(activity, error.localizedMessage ?: "发送失败")
        }
    }
}
