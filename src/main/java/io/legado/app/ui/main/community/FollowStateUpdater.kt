/*
 * Asks the server on the IO dispatcher whether userId is followed, then updates the label, cached
 * profile and rendered view.
 */
package io.legado.app.ui.main.community

import io.legado.app.chacha.ChaChaApi
import io.legado.app.chacha.ChaChaCommunityCacheStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CommunityUserProfileActivity.updateFollow() {
    val result = runCatching {
        withContext(Dispatchers.IO) {
            ChaChaApi.followStatus(userId).isFollowing()
        }
    }
    // The result is dropped if the UI is no longer active, so nothing is rendered after it goes
    // away.
    if (isUiActive()) {
        result.onSuccess { isFollowing ->
            followLabel = if (isFollowing) "已关注" else "关注"
            // userInfo stays null when no profile is loaded, so the copy and cache write are
            // skipped.
            userInfo = userInfo?.copy(
                follow_status = if (isFollowing) 2 else 1
            )?.also { safeInfo ->
                ChaChaCommunityCacheStore.saveProfile(userId, safeInfo)
            }
            renderProfile()
        }
    }
}
