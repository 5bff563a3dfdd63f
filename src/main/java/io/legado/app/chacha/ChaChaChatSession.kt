package io.legado.app.chacha

data class ChaChaChatSession(
    val userid: Long = 0,
    val username: String? = null,
    val nickname: String? = null,
    val usertx: String? = null,
    val avatar: String? = null,
    val user_avatar: String? = null,
    val avatar_url: String? = null,
    val msg_time: String? = null,
    val content: String? = null,
    val image_path: String? = null,
    val message_type: Int = 0,
    val unread_quantity: Int = 0,
    val is_customer_session: Int = 0
) {
    /**
     * Picks the first non-blank of usertx, user_avatar, avatar_url; avatar is never consulted.
     * Returns null when all three are null or blank.
     */
    val displayAvatar: String?
        get() = listOf(usertx, user_avatar, avatar_url).firstOrNull { !it.isNullOrBlank() }
}
