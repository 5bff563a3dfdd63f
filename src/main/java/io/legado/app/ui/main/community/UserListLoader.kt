/*
 * Fetches one page of users off the main thread with UserPageFetcher, then merges it into the
 * activity's list and redraws. A refresh replaces the list and caches it with its keyword and
 * hasMore flag, while a later page is appended. Loading and refresh indicators are reset
 * afterwards, whatever the outcome.
 */
package io.legado.app.ui.main.community

import io.legado.app.chacha.ChaChaCommunityCacheStore
import io.legado.app.chacha.ChaChaSessionStore
import io.legado.app.utils.ToastUtils
import io.legado.app.utils.isCancellation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UserListLoader(private val activity: CommunityUserListActivity, private val refresh: Boolean) {
    suspend fun load() {
        kotlin.runCatching { withContext(Dispatchers.IO) { UserPageFetcher(activity).fetch() } }
            .onSuccess { result ->
                if (refresh) activity.users.clear()
                activity.users.addAll(
                    result.list.filterNot {
                        // The signed-in user's own id is removed only from message target lists.
                        activity.listType == "messageTarget" && it.id == ChaChaSessionStore.session.userId
                    },
                )
                activity.hasMore = result.hasMore
                if (refresh) ChaChaCommunityCacheStore.saveUserList(
                    activity.listType,
                    activity.listKeyword,
                    activity.users,
                    activity.hasMore,
                )
                // The page advances whenever the server returned rows, even if filtering removed
                // them all, while an empty page keeps the number so the next load asks again.
                if (result.list.isNotEmpty()) activity.page += 1
                activity.renderUsers()
            }
            .onFailure {
                if (it.isCancellation()) return@onFailure
                // The error text replaces the container only when no users are shown, and existing
                // rows otherwise stay with just a toast.
                if (activity.users.isEmpty()) {
                    activity.binding.llContainer.removeAllViews()
                    activity.binding.llContainer.addView(
                        activity.createFooterText(
                            it.localizedMessage ?: "用户加载失败",
                        ),
                    )
                }
                ToastUtils.showToast(activity, it.localizedMessage ?: "用户加载失败")
            }
        // Reached after success, failure and cancellation alike, because the early return only
        // leaves the onFailure lambda.
        activity.isLoading = false
        activity.binding.refreshLayout.isRefreshing = false
    }
}
