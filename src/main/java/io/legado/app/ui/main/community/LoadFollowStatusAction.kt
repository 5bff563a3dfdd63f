/*
 * Asks on the IO dispatcher whether the current account follows the post's author, then sets the
 * follow button label from the boolean result.
 */
package io.legado.app.ui.main.community

import io.legado.app.chacha.ChaChaApi
import io.legado.app.chacha.ChaChaCommunityPost
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadFollowStatusAction(
    private val post: ChaChaCommunityPost,
    private val activity: CommunityPostDetailActivity,
) {
    suspend operator fun invoke() {
        // Failures, including cancellation, are dropped silently, so the button keeps whatever
        // label it had before.
        runCatching {
            withContext(Dispatchers.IO) { FetchFollowStatusRequest(post).fetch() }
        }.onSuccess { following ->
            activity.binding.btnFollow.text = if (following) "已关注" else "关注"
        }
    }

    private class FetchFollowStatusRequest(private val post: ChaChaCommunityPost) {
        suspend fun fetch(): Boolean {
            return ChaChaApi.followStatus(post.userid).isFollowing()
        }
    }
}
