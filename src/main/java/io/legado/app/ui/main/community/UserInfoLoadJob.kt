/*
 * Fetches a user's profile off the main thread and drops any failure without notice. If the screen
 * can still update, it checks that the response describes the requested user, then stores it,
 * caches it, sets the follow label and re-renders.
 */
package io.legado.app.ui.main.community

import io.legado.app.chacha.ChaChaApi
import io.legado.app.chacha.ChaChaCommunityCacheStore
import io.legado.app.chacha.ChaChaSessionStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CommunityUserProfileActivity.loadUserInfo() {
    val result = runCatching {
        withContext(Dispatchers.IO) {
            ChaChaApi.userInfo(userId)
        }
    }
    // Checked after the network call because the screen may have gone away while it ran.
    if (!canUpdateUi()) return
    result.onSuccess {
        val info = it
        if (!isSelf()) {
            // A positive id that differs from userId marks a mismatched response; an id of zero or
            // less skips this check.
            if (info.id > 0 && info.id != userId) return@onSuccess
            val sessionUsername = ChaChaSessionStore.session.username?.takeUnless { name -> name.isBlank() }
            val storedUsername = ChaChaSessionStore.userInfo?.username?.takeUnless { name -> name.isBlank() }
            val infoUsername = info.username?.takeUnless { name -> name.isBlank() }
            // Discard a response that describes the logged-in account instead of the requested user
            if (userId != ChaChaSessionStore.session.userId && infoUsername != null
                && (infoUsername == sessionUsername || infoUsername == storedUsername)
                && infoUsername != argUsername
            ) return@onSuccess
        }
        userInfo = info
        ChaChaCommunityCacheStore.saveProfile(userId, info)
        (info.follow_status as? Number)?.toInt()?.let { status ->
            followLabel = if (status == 0 || status == 2) "已关注" else "关注"
        }
        binding.titleBar.title = getDisplayName()
        renderProfile()
    }
}
