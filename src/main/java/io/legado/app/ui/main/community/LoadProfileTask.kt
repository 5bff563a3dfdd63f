package io.legado.app.ui.main.community

import io.legado.app.utils.isCancellation
import io.legado.app.chacha.ChaChaApi
import io.legado.app.utils.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LoadProfileTask(
    private val activity: CommunityProfileActivity,
) {
    class FetchProfileData {
        suspend operator fun invoke(): ProfileUiState {
            // Each request fails on its own: a failed user-info call leaves null rather than
            // aborting the whole load.
            val userInfo = runCatching {
                ChaChaApi.userInfo()
            }.getOrNull()
            // A failed unread count becomes 0, so the footer falls back to the updated text.
            val unread = runCatching {
                ChaChaApi.unreadMessageNotifications().toInt()
            }.getOrDefault(0)
            return ProfileUiState(userInfo = userInfo, unreadCount = unread)
        }
    }
    suspend fun run() {
        runCatching {
            withContext(Dispatchers.IO) {
                FetchProfileData().invoke()
            }
        }.onSuccess { data ->
            activity.bindUserInfo(data.userInfo)
            activity.binding.tvFooter.text = if (data.unreadCount > 0) {
                "有 ${data.unreadCount} 条未读消息"
            } else {
                "社区资料已更新"
            }
        }.onFailure { throwable ->
            if (!throwable.isCancellation()) {
                activity.binding.tvFooter.text = throwable.localizedMessage ?: "社区资料加载失败"
                ToastUtils.show(activity, throwable.localizedMessage ?: "社区资料加载失败")
            }
        }
        // Runs after both success and failure, so the refresh spinner stops either way.
        activity.refreshing = false
        activity.binding.swipeRefresh.isRefreshing = false
    }
}
