/*
 * Pairs optional user info with an unread count as one value.
 */
package io.legado.app.ui.main.community

import io.legado.app.chacha.ChaChaUserInfo

data class ProfileUiState(
    val userInfo: ChaChaUserInfo?,
    val unreadCount: Int
)
