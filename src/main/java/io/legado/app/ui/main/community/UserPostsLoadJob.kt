/*
 * Loads one page of up to twenty posts off the main thread, sending no user filter when userId is
 * not positive. Results are appended to posts, with the list cleared first on page 1, and failures
 * other than cancellation show a toast.
 */
package io.legado.app.ui.main.community

import io.legado.app.chacha.ChaChaApi
import io.legado.app.chacha.ChaChaCommunityCacheStore
import io.legado.app.utils.isCancellation
import io.legado.app.utils.toastOnUi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CommunityUserProfileActivity.loadUserPosts() {
    val result = runCatching {
        withContext(Dispatchers.IO) {
            ChaChaApi.communityPosts(
                user = userId.takeIf { it > 0 },
                page = page,
                limit = 20
            )
        }
    }
    if (!canUpdateUi()) return
    result.onSuccess {
        if (page == 1) posts.clear()
        posts.addAll(it.list)
        // A pagecount of zero or less is treated as unknown, so more pages are assumed; page 3 of
        // 3 gives false.
        hasMorePosts = it.pagecount <= 0 || page < it.pagecount
        // Only the first page is cached.
        if (page == 1) ChaChaCommunityCacheStore.saveUserPosts(userId, posts, hasMorePosts)
        if (it.list.isNotEmpty()) page++
        renderProfile()
    }.onFailure {
        if (it.isCancellation()) return@onFailure
        toastOnUi(it.localizedMessage ?: "用户动态加载失败")
        renderProfile()
    }
    loading = false
    binding.refreshLayout.isRefreshing = false
}
