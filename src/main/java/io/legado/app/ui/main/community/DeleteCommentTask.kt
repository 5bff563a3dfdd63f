/*
 * Deletes one comment by id off the main thread, then confirms with a toast and has the post
 * screen reload. Any other failure shows its message.
 */
package io.legado.app.ui.main.community

import io.legado.app.chacha.ChaChaApi
import io.legado.app.utils.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class DeleteCommentTask(
    private val commentId: Long,
    private val activity: CommunityPostDetailActivity,
) {
    class DeleteCommentRequest(
        private val commentId: Long,
    ) {
        suspend operator fun invoke() {
            ChaChaApi.deleteComment(commentId)
        }
    }
    suspend fun run() {
        runCatching {
            // Only the API call moves to the IO dispatcher, so the toast and reload run back on
            // the caller's context.
            withContext(Dispatchers.IO) {
                DeleteCommentRequest(commentId).invoke()
            }
        }.onSuccess {
            ToastUtils.show(activity, "评论已删除")
            activity.reloadPost()
        }.onFailure { throwable ->
            if (throwable is kotlinx.coroutines.CancellationException) {
                return
            }
            ToastUtils.show(activity, throwable.localizedMessage ?: "删除评论失败")
        }
    }
}
