package io.legado.app.ui.main.community

import io.legado.app.chacha.ChaChaApi

class FetchMessagesRequest(private val refresh: Boolean, private val activity: CommunityMessageActivity) {
    /**
     * Later pages reuse activity.notices. Only chats are paged, 30 per page, matching the hasMore
     * check.
     */
    suspend fun run(): MessageUiState {
        // A failed notification request falls back to an empty list so chat sessions still load
        val notices = if (refresh) runCatching { ChaChaApi.messageNotifications(limit = 20).list }.getOrElse { emptyList() } else activity.notices
        val chats = ChaChaApi.chatSessions(activity.page, 30)
        return MessageUiState(notices, chats)
    }
}
