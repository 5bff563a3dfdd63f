/*
 * Passes a user id to ChaChaApi.toggleFollowUser and returns its result.
 */
package io.legado.app.ui.main.community

import io.legado.app.chacha.ChaChaApi

class ToggleFollowRequest(private val userId: Long) {
    suspend fun run() = ChaChaApi.toggleFollowUser(userId)
}
