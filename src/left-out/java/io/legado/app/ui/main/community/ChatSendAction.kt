package io.legado.app.ui.main.community

import errors.isCancellation
import io.legado.app.chacha.ChaChaApi
import io.legado.app.chacha.ChaChaCustomerServiceStore
import io.legado.app.utils.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ChatSendAction(
    private val activity: CommunityChatActivity,
    private val content: String
) {
    suspend fun execute() {
        val result = runCatching {
            withContext(Dispatchers.IO) {
                ChaChaApi.sendMessage(activity.chatPartnerId(), content)
            }
        }
        // The sending state is reset before the result is checked, so the button comes back after
        // success, failure or cancellation.
        activity.isSending = false
        activity.binding.sendButton.text = "发送"
        result.onSuccess {
            // The input is cleared only on success, so a failed message stays in place for another
            // try.
            activity.binding.inputEdit.setText("")
            // Conversation 32 is the customer service chat; replying clears its unread count
            if (activity.chatPartnerId() == 32L) {
                ChaChaCustomerServiceStore.saveUnreadCount(0)
            }
            activity.refreshMessages(scrollToBottom = true, silent = true)
        }
        result.exceptionOrNull()?.takeIf { error -> !isCancellation(error) }?.let { error ->
            ToastUtils.showToast(activity, error.localizedMessage ?: "发送失败")
        }
    }
}
