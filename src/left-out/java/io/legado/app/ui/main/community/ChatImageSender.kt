package io.legado.app.ui.main.community

import android.net.Uri
import cancellation.isCancellationException
import io.legado.app.chacha.ChaChaApi
import io.legado.app.chacha.ChaChaCustomerServiceStore
import io.legado.app.utils.ToastUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ChatImageSender(
    private val activity: CommunityChatActivity,
    private val uri: Uri
) {

    suspend fun send() {
        runCatching {
            withContext(Dispatchers.IO) {
                ChatImageUploader(activity, uri).upload()
            }
        }.onSuccess {
            // The send state and button are reset on both outcomes.
            activity.isSending = false
            activity.binding.b.isEnabled = true
            activity.binding.b.alpha = 1f
            // chat 32 is the customer service chat
            if (activity.chatId == 32L) {
                ChaChaCustomerServiceStore.saveUnreadCount(0)
            }
            activity.loadMessages(force = true, scrollBottom = true)
        }.onFailure { error ->
            activity.isSending = false
            activity.binding.b.isEnabled = true
            activity.binding.b.alpha = 1f
            // Cancellation still resets the button but shows no toast.
            if (error.isCancellationException()) return@onFailure
            ToastUtils.toast(activity, error.localizedMessage ?: "图片发送失败")
        }
    }

    private class ChatImageUploader(
        private val activity: CommunityChatActivity,
        private val uri: Uri
    ) {
        suspend fun upload() {
            // A missing, empty or non-file source falls through the elvis to copyToCache.
            val file = if (uri.scheme?.startsWith("file") == true) {
                uri.path?.let(::File)?.takeIf { it.exists() && it.length() > 0L }
            } else {
                null
            } ?: copyToCache()
            ChaChaApi.sendMessage(
                chatId = activity.chatId,
                content = null,
                image = file,
                type = 0
            )
        }

        private fun copyToCache(): File {
            // The MIME subtype becomes the suffix, e.g. image/png gives png; a null type or a
            // subtype outside 2..5 chars gives jpg.
            val suffix = activity.contentResolver.getType(uri)
                ?.substringAfterLast('/')
                ?.takeIf { it.length in 2..5 }
                ?: "jpg"
            val cacheFile = File(activity.cacheDir, "community_chat_${System.currentTimeMillis()}.$suffix")
            // A null stream throws here, and send shows that message as the toast.
            activity.contentResolver.openInputStream(uri)?.use { input ->
                cacheFile.outputStream().use { output -> input.copyTo(output) }
            } ?: error("无法读取图片")
            return cacheFile
        }
    }
}
