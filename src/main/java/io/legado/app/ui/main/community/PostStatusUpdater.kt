/*
 * Changes the status of the activity's current post through ChaChaApi.modifyPostStatus on the IO
 * dispatcher. On success it toasts and reloads the post; on failure it toasts the error, except on
 * cancellation.
 */
package io.legado.app.ui.main.community

import io.legado.app.chacha.ChaChaApi
import io.legado.app.utils.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PostStatusUpdater(
    private val activity: CommunityPostDetailActivity,
    private val type: Int,
    private val status: Int
) {

    suspend fun update() {
        runCatching {
            withContext(Dispatchers.IO) {
                PostStatusModifier(activity, type, status).modify()
            }
        }.onSuccess {
            ToastUtils.show(activity, "状态已更新")
            activity.reloadPost()
        }.onFailure { error ->
            if (error is kotlinx.coroutines.CancellationException) return@onFailure
            ToastUtils.show(activity, error.localizedMessage ?: "状态更新失败")
        }
    }

    private class PostStatusModifier(
        private val activity: CommunityPostDetailActivity,
        private val type: Int,
        private val status: Int
    ) {
        /**
         * The post id is read from the activity when modify runs, not when the updater is built.
         */
        suspend fun modify() = ChaChaApi.modifyPostStatus(activity.postId, type, status)
    }
}
