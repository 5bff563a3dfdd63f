/*
 * Loads one page of notifications and chat sessions off the main thread, merges the result into
 * the message activity's lists, caches them, and redraws. A refresh replaces the chat list, while
 * a later page is added to it. Either outcome clears the loading and refreshing flags.
 */
package io.legado.app.ui.main.community

import io.legado.app.chacha.ChaChaChatCacheStore
import io.legado.app.chacha.ChaChaCustomerServiceStore
import io.legado.app.utils.ToastUtils
import io.legado.app.utils.isCancellation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadMessagesAction(private val activity: CommunityMessageActivity, private val refresh: Boolean) {
    suspend fun run() {
        runCatching { withContext(Dispatchers.IO) { FetchMessagesRequest(refresh, activity).run() } }.onSuccess { ui ->
            val notifications = activity.filterNotifications(ui.notices)
            val sessions = activity.chats
            activity.notices = notifications
            // A refresh starts over from an empty list, while loading more pages adds to what is
            // already there.
            if (refresh) sessions.clear()
            sessions.addAll(activity.filterBlocked(ui.chats))
            // The threshold is the page size of 30 requested by FetchMessagesRequest. A full page
            // of 30 leaves hasMore true, and a page of 12 sets it false.
            activity.hasMore = ui.chats.size >= 30
            // An empty page leaves the page number unchanged, so the next request asks for the
            // same page again.
            if (ui.chats.isNotEmpty()) activity.page++
            if (ChaChaCustomerServiceStore.isCustomerAdmin()) {
                ChaChaCustomerServiceStore.saveUnreadCount(sessions.sumOf { it.unread_quantity })
            }
            ChaChaChatCacheStore.saveMessageList(activity.notices, sessions, activity.page, activity.hasMore)
            activity.renderList()
        }.onFailure {
            if (!it.isCancellation()) {
                // The error view replaces the content only when nothing has been loaded yet, so
                // chats already shown stay on screen.
                if (activity.chats.isEmpty()) {
                    activity.binding.llContent.removeAllViews()
                    activity.binding.llContent.addView(activity.createErrorView(it.localizedMessage ?: "消息加载失败"))
                }
                ToastUtils.show(activity, it.localizedMessage ?: "消息加载失败")
            }
        }
        // These flags are reset after both success and failure, so another load can begin.
        activity.loading = false
        activity.binding.refreshLayout.isRefreshing = false
    }
}
