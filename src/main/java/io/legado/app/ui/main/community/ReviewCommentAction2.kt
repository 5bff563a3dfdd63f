/*
 * Submits a moderation status and reason for one comment from the review comment screen. The
 * request runs on the IO dispatcher. On success it shows a toast and calls loadReviews so the list
 * reflects the change.
 */
package io.legado.app.ui.main.community

import io.legado.app.chacha.ChaChaApi
import io.legado.app.utils.toastOnUi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ReviewCommentAction2(
    private val commentId: Long,
    private val status: Int,
    private val reason: String,
    private val activity: CommunityReviewCommentActivity
) {
    suspend operator fun invoke() {
        var error: Throwable? = null
        try {
            withContext(Dispatchers.IO) {
                ReviewCommentRequest(commentId, status, reason).send()
            }
        } catch (e: Throwable) {
            error = e
        }

        if (error == null) {
            activity.toastOnUi("操作成功")
            // The reload happens only on success. On failure the list stays as it was and only the
            // error toast appears.
            activity.loadReviews()
        }
        if (error != null && error !is kotlinx.coroutines.CancellationException) {
            activity.toastOnUi(error.localizedMessage ?: "操作失败")
        }
    }

    private class ReviewCommentRequest(
        private val commentId: Long,
        private val status: Int,
        private val reason: String
    ) {
        suspend fun send() {
            ChaChaApi.reviewComment(commentId, status, reason)
        }
    }
}
