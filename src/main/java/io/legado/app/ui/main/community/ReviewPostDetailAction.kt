/*
 * Sends the review call for the post currently open in the detail activity, with the given status
 * and reason.
 */
package io.legado.app.ui.main.community

import io.legado.app.chacha.ChaChaApi
import io.legado.app.utils.toastOnUi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 社区帖子审核操作。
 * 在 IO 线程执行网络请求，成功或失败时 Toast 提示。
 */
class ReviewPostDetailAction(
    private val activity: CommunityPostDetailActivity,
    private val status: Int,
    private val reason: String
) {
    /**
     * Unlike the comment review action, nothing is reloaded after success, so the detail screen
     * keeps its current data.
     */
    suspend operator fun invoke() {
        var error: Throwable? = null
        try {
            withContext(Dispatchers.IO) {
                ReviewPostRequest(activity, status, reason).send()
            }
        } catch (e: Throwable) {
            error = e
        }

        if (error == null) {
            activity.toastOnUi("审核操作成功")
        }
        if (error != null && error !is kotlinx.coroutines.CancellationException) {
            activity.toastOnUi(error.localizedMessage ?: "审核操作失败")
        }
    }

    private class ReviewPostRequest(
        private val activity: CommunityPostDetailActivity,
        private val status: Int,
        private val reason: String
    ) {

        suspend fun send() {
            // The post id is read from the activity when send runs, not captured when the action
            // is built.
            ChaChaApi.reviewPost(activity.postId, status, reason)
        }
    }
}
