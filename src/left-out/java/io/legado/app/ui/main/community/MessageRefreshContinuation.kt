/*
 * Reloads the community message screen from page one: fetches notices and chats on the IO
 * dispatcher, replaces the activity's lists, caches them and redraws, while a failure leaves the
 * lists untouched and may toast.
 */
package io.legado.app.ui.main.community

import exceptions.isCancellation
import io.legado.app.chacha.ChaChaChatCacheStore
import io.legado.app.chacha.ChaChaCustomerServiceStore
import io.legado.app.utils.toastOnUi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CommunityMessageActivity.refreshMessages(showToastOnFailure: Boolean) {
    runCatching {
        withContext(Dispatchers.IO) { fetchMessageUiState() }
    }.onSuccess { (notices, chats) ->
        currentPage = 1
        allNotices = filterNotifications(notices)
        allChats.clear()
        allChats.addAll(filterBlocked(chats))
        // Thirty matches the page size fetched, so a short page ends paging.
        hasMore = chats.size >= 30
        if (chats.isNotEmpty()) currentPage++
        if (ChaChaCustomerServiceStore.isCustomerAdmin()) {
            val unread = allChats.sumOf { it.unread_quantity }
            ChaChaCustomerServiceStore.saveUnreadCount(unread)
        }
        ChaChaChatCacheStore.saveMessageList(allNotices, allChats, currentPage, hasMore)
        renderList()
    }.onFailure { throwable ->
        if (!throwable.isCancellation() && showToastOnFailure) {
            toastOnUi(throwable.localizedMessage ?: "消息刷新失败")
        }
    }
    // Reached after success or failure, so the refresh indicator stops either way.
    loading = false
    binding.refreshLayout.isRefreshing = false
}
