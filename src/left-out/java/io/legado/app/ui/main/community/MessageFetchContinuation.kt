package io.legado.app.ui.main.community

import io.legado.app.chacha.ChaChaApi

suspend fun fetchMessageUiState(): MessageUiState {
    // Notifications are optional: a failure there falls back to an empty list.
    val notices = runCatching {
        ChaChaApi.messageNotifications(limit = 20).list
    }.getOrDefault(emptyList())
    // Chat failures are not caught here, so they fail the whole refresh.
    val chats = ChaChaApi.chatSessions(1, 30)
    return MessageUiState(notices, chats)
}
