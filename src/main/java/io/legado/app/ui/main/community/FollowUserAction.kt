/*
 * Toggles following a user on the IO dispatcher for the post detail screen, then updates the
 * screen on the caller's context. Success and failure both clear the activity's processing flag
 * and put back the follow button text saved before the request.
 */
package io.legado.app.ui.main.community

import io.legado.app.utils.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FollowUserAction(
    private val activity: CommunityPostDetailActivity,
    private val oldText: CharSequence,
    private val userId: Long
) {
    suspend fun run() {
        runCatching {
            // runCatching also catches a CancellationException raised here, so the failure branch
            // filters it out before showing a toast.
            withContext(Dispatchers.IO) { ToggleFollowRequest(userId).run() }
        }.onSuccess {
            activity.isProcessing = false
            activity.binding.btnFollow.text = oldText
            ToastUtils.show(activity, it)
            // After a successful toggle, the post's author is reloaded through loadPostAuthor so
            // the screen reflects the new follow state; this is skipped when the activity holds no
            // post.
            activity.post?.let { CommunityPostDetailActivity.loadPostAuthor(activity, it) }
        }.onFailure {
            activity.isProcessing = false
            activity.binding.btnFollow.text = oldText
            if (it !is kotlinx.coroutines.CancellationException) ToastUtils.show(activity, it.localizedMessage ?: "关注失败")
        }
    }
}
