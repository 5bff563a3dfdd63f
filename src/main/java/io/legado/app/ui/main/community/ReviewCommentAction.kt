/*
 * Submits one moderation decision for a comment on the IO dispatcher. On success it shows a toast
 * and has the post detail activity reload its post. On failure it shows the error message as a
 * toast, unless the failure is a coroutine cancellation.
 */
package io.legado.app.ui.main.community

import io.legado.app.chacha.ChaChaApi
import io.legado.app.utils.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ReviewCommentAction(
    private val commentId: Long,
    private val status: Int,
    private val reason: String,
    private val activity: CommunityPostDetailActivity
) {
    suspend fun execute() {
        val result = runCatching {
            withContext(Dispatchers.IO) {
                ChaChaApi.reviewComment(commentId, status, reason)
            }
        }
        if (result.isSuccess) {
            ToastUtils.showToast(activity, "操作成功")
            activity.reloadPost()
        }
        result.exceptionOrNull()?.takeIf { error -> error !is kotlinx.coroutines.CancellationException }?.let { error ->
            ToastUtils.showToast(activity, error.localizedMessage ?: "操作失败")
        }
    }
}
