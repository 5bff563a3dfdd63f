/*
 * Sets or clears the top flag of one comment for the review comment screen. The invoke operator
 * runs the request on the IO dispatcher and catches any throwable. Back on the caller's context,
 * it shows a success toast or the error message.
 */
package io.legado.app.ui.main.community

import io.legado.app.chacha.ChaChaApi
import io.legado.app.utils.toastOnUi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CommentTopAction(
    private val commentId: Long,
    private val isTop: Boolean,
    private val activity: CommunityReviewCommentActivity
) {
    suspend operator fun invoke() {
        var error: Throwable? = null
        try {
            withContext(Dispatchers.IO) {
                CommentTopRequest(commentId, isTop).send()
            }
        } catch (e: Throwable) {
            error = e
        }

        if (error == null) {
            activity.toastOnUi("操作成功")
        }
        // A cancelled request shows no toast at all. Other errors fall back to a generic text when
        // they carry no message.
        if (error != null && error !is kotlinx.coroutines.CancellationException) {
            activity.toastOnUi(error.localizedMessage ?: "操作失败")
        }
    }

    private class CommentTopRequest(
        private val commentId: Long,
        private val isTop: Boolean
    ) {
        suspend fun send() {
            ChaChaApi.editCommentTop(commentId, isTop)
        }
    }
}
