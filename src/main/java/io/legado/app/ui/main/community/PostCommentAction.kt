/*
 * Posts a comment, or a reply, for the post shown in the detail activity. The request runs on the
 * IO dispatcher. The screen's loading flag and send button are reset whatever the outcome. On
 * success, the input and reply state are cleared and the comments are reloaded.
 */
package io.legado.app.ui.main.community

import android.view.View
import io.legado.app.chacha.ChaChaApi
import io.legado.app.utils.toastOnUi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 发表评论业务类。
 */
class PostCommentAction(
    private val activity: CommunityPostDetailActivity,
    private val content: String
) {
    suspend operator fun invoke() {
        var error: Throwable? = null
        try {
            withContext(Dispatchers.IO) {
                PostCommentRequest(activity, content).send()
            }
        } catch (e: Throwable) {
            error = e
        }

        // This reset runs before the result is checked, so the button is usable again after both
        // success and failure.
        activity.isLoading = false
        activity.binding.btnSend.text = "发送"

        if (error == null) {
            activity.binding.etComment.setText("")
            activity.replyToCommentId = 0
            activity.binding.etComment.hint = "写评论"
            activity.binding.layoutReply.visibility = View.GONE
            activity.toastOnUi("评论成功")
            activity.reloadComments()
        }
        if (error != null && error !is kotlinx.coroutines.CancellationException) {
            activity.toastOnUi(error.localizedMessage ?: "评论失败")
        }
    }

    private class PostCommentRequest(
        private val activity: CommunityPostDetailActivity,
        private val content: String
    ) {
        suspend fun send() {
            // postId and replyToCommentId are read from the activity when the request is sent. The
            // reply id must still hold its value here, since it is only cleared after the request
            // finishes.
            ChaChaApi.postComment(activity.postId, content, activity.replyToCommentId)
        }
    }
}
