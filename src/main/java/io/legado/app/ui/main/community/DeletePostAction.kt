/*
 * Deletes the post open in the detail screen by running the API call on the IO dispatcher. On
 * success it shows a toast and closes the activity; on any other failure it shows the error
 * message.
 */
package io.legado.app.ui.main.community

import io.legado.app.chacha.ChaChaApi
import io.legado.app.utils.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeletePostAction(private val activity: CommunityPostDetailActivity) {
    suspend operator fun invoke() {
        // Cancellation is excluded from the failure toast, so leaving the screen mid-request shows
        // nothing.
        runCatching {
            withContext(Dispatchers.IO) { DeletePostRequest(activity).delete() }
        }.onSuccess {
            ToastUtils.showToast(activity, "帖子已删除")
            activity.finish()
        }.onFailure { if (it !is kotlinx.coroutines.CancellationException) ToastUtils.showToast(activity, it.localizedMessage ?: "删除失败") }
    }

    private class DeletePostRequest(private val activity: CommunityPostDetailActivity) {
        suspend fun delete() {
            ChaChaApi.deletePost(activity.postId)
        }
    }
}
