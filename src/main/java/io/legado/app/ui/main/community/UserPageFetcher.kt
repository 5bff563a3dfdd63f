/*
 * Chooses the server endpoint from the activity's list type and current page, always asking for 20
 * users, and wraps the page as a UserLoadResult.
 */
package io.legado.app.ui.main.community

import io.legado.app.chacha.ChaChaApi
import io.legado.app.chacha.ChaChaPage
import io.legado.app.chacha.ChaChaUserInfo

class UserPageFetcher(private val activity: CommunityUserListActivity) {
    suspend fun fetch(): UserLoadResult {
        // Without a keyword, message targets fall back to online users when the search fails or is empty
        return if (activity.listType == "messageTarget" && activity.listKeyword.isNullOrBlank()) {
            // Errors from this blank search are swallowed, but errors from the online-users
            // fallback reach the loader's onFailure.
            kotlin.runCatching { ChaChaApi.searchUserPage("", activity.page, 20) }.getOrNull()
                ?.takeUnless { it.list.isNullOrEmpty() }?.toResult()
                ?: ChaChaApi.onlineUsersPage(activity.page, 20).toResult()
        } else when (activity.listType) {
            "follow" -> ChaChaApi.followListPage(activity.page, 20).toResult()
            "fan" -> ChaChaApi.fanList(activity.page, 20).toResult()
            "messageTarget", "search" -> ChaChaApi.searchUserPage(activity.listKeyword ?: "", activity.page, 20).toResult()
            else -> ChaChaApi.onlineUsersPage(activity.page, 20).toResult()
        }
    }

    /**
     * A pagecount of zero or less counts as more pages, and otherwise page 2 of 3 gives true while
     * page 3 of 3 gives false.
     */
    private fun ChaChaPage<ChaChaUserInfo>.toResult() = UserLoadResult(list, pagecount <= 0 || activity.page < pagecount)
}
