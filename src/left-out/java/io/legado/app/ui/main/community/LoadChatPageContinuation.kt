/*
 * Loads one page of the current chat on the IO dispatcher and merges it into the activity's
 * message list, paging state and cache. A refresh replaces the list, while other loads append the
 * page. loading and the refresh spinner are cleared after success and after failure alike.
 */
package io.legado.app.ui.main.community

import cancellation.isCancellation
import io.legado.app.chacha.ChaChaApi
import io.legado.app.chacha.ChaChaChatCacheStore
import io.legado.app.chacha.ChaChaCustomerServiceStore
import io.legado.app.utils.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CommunityChatActivity.loadChatPage(refresh: Boolean) {
    runCatching {
        withContext(Dispatchers.IO) {
            ChaChaApi.chatLog(chatId, pageIndex, 30)
        }
    }.onSuccess { result ->
        val list = result.list
        if (refresh) messages.clear()
        messages.addAll(list)
        // Computed before pageIndex advances; a pagecount of zero or below keeps hasMore true, and
        // pagecount 3 with pageIndex 3 gives false.
        hasMore = result.pagecount <= 0 || pageIndex < result.pagecount
        if (list.isNotEmpty()) {
            // Only a non-empty page moves to the next index, so an empty page is asked for again
            // next time.
            pageIndex += 1
        }
        // Chat 32 is the customer service conversation
        if (refresh && chatId == 32L) {
            ChaChaCustomerServiceStore.saveUnreadCount(0)
            refreshUnreadState()
        }
        // Saved after the increment, so the cached pageIndex already points at the next page to
        // fetch.
        ChaChaChatCacheStore.save(chatId, messages, pageIndex, hasMore)
        onPageLoaded(refresh)
    }.onFailure { error ->
        if (!isCancellation(error)) {
            // The error view appears only when nothing is shown yet; the toast appears either way.
            if (messages.isEmpty()) showLoadError(error.localizedMessage ?: "聊天记录加载失败")
            ToastUtils.show(this, error.localizedMessage ?: "聊天记录加载失败")
        }
    }
    loading = false
    binding.refreshLayout.isRefreshing = false
}
