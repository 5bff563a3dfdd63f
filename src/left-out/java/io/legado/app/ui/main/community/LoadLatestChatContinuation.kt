/*
 * Reloads page 1 of the current chat, always replacing the message list, then updates paging state
 * and the cache the same way a paged load does. scrollToBottom is passed on to onPageLoaded.
 * Failures stay silent unless showToastOnFailure is set and the error is not a cancellation.
 */
package io.legado.app.ui.main.community

import cancellation.isCancellation
import io.legado.app.chacha.ChaChaApi
import io.legado.app.chacha.ChaChaChatCacheStore
import io.legado.app.chacha.ChaChaCustomerServiceStore
import io.legado.app.utils.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CommunityChatActivity.loadLatestChat(
    scrollToBottom: Boolean,
    showToastOnFailure: Boolean
) {
    runCatching {
        withContext(Dispatchers.IO) {
            ChaChaApi.chatLog(chatId, 1, 30)
        }
    }.onSuccess { result ->
        val list = result.list
        // Reset before hasMore is computed, so pagecount 1 gives false and pagecount 5 gives true.
        pageIndex = 1
        messages.clear()
        messages.addAll(list)
        hasMore = result.pagecount <= 0 || pageIndex < result.pagecount
        if (list.isNotEmpty()) {
            // After a non-empty first page, the next paged load requests page 2.
            pageIndex += 1
        }
        // Chat 32 is the customer service conversation
        if (chatId == 32L) {
            ChaChaCustomerServiceStore.saveUnreadCount(0)
            refreshUnreadState()
        }
        ChaChaChatCacheStore.save(chatId, messages, pageIndex, hasMore)
        onPageLoaded(scrollToBottom)
    }.onFailure { error ->
        if (!isCancellation(error) && showToastOnFailure) {
            ToastUtils.show(this, error.localizedMessage ?: "消息刷新失败")
        }
    }
    // Runs after success and failure alike, because runCatching absorbs the error.
    loading = false
    binding.refreshLayout.isRefreshing = false
}
