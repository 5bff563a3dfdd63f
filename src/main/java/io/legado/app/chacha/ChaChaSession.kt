/*
 * Holds the logged-in user's identity, token and moderator flag, plus derived login and moderation
 * checks.
 */
package io.legado.app.chacha

data class ChaChaSession(
    val userId: Long = 0,
    val username: String? = null,
    val userToken: String? = null,
    val isSectionModerator: Int = 0
) {
    val canModerateCommunity: Boolean get() = isSectionModerator == 1
    val isLogin: Boolean get() = !userToken.isNullOrBlank()
}
