/*
 * Flips the follow state of the profile's user on the IO dispatcher. If the screen can still be
 * updated, it then clears the busy flag and either shows the server's message and reloads the
 * profile, or shows the error.
 */
package io.legado.app.ui.main.community

import io.legado.app.chacha.ChaChaApi
import io.legado.app.utils.ToastUtils
import io.legado.app.utils.isCancellation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ToggleFollowTask(
    private val activity: CommunityUserProfileActivity,
) {
    class ToggleFollowRequest(
        private val activity: CommunityUserProfileActivity,
    ) {
        suspend operator fun invoke(): String {
            // userId is read from the activity when the request runs, not when the task is built.
            return ChaChaApi.toggleFollowUser(activity.userId)
        }
    }
    suspend fun run() {
        val result = runCatching {
            withContext(Dispatchers.IO) {
                ToggleFollowRequest(activity).invoke()
            }
        }
        // Only touch the screen while it can still be updated
        if (activity.canUpdateUi()) {
            // The flag is cleared on success and failure alike, so the profile does not stay busy
            // after an error.
            activity.isBusy = false
            result.onSuccess { message ->
                ToastUtils.show(activity, message)
                activity.reloadProfile()
            }.onFailure { throwable ->
                if (!throwable.isCancellation()) {
                    ToastUtils.show(activity, throwable.localizedMessage ?: "关注失败")
                }
            }
        }
    }
}
