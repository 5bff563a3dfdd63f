/*
 * Reloads the current user's info off the main thread. On success it shows the info in the
 * fragment, and on failure it clears it, with a toast for either outcome only when asked. The
 * refreshing flag is reset in every case, even when the fragment has gone.
 */
package io.legado.app.ui.main.my

import io.legado.app.chacha.ChaChaApi
import io.legado.app.chacha.ChaChaUserInfo
import io.legado.app.utils.ToastUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UserInfoRefresher(
  private val fragment: MyFragment,
  private val showToast: Boolean,
) {

  suspend operator fun invoke() {
    try {
      val result = runCatching {
        withContext(Dispatchers.IO) { UserInfoFetcher().fetch() }
      }
      // Past this point the result touches views, so a detached fragment skips both branches while
      // the finally block still runs.
      if (!fragment.isAdded || fragment.view == null) return
      result.onSuccess { info ->
        fragment.showUserInfo(info)
        if (showToast) {
          fragment.context?.let { ToastUtils.showToast(it, "刷新成功") }
        }
      }
      result.onFailure { error ->
        fragment.clearUserInfo()
        if (showToast) {
          fragment.context?.let {
            ToastUtils.showToast(it, error.localizedMessage ?: "刷新失败")
          }
        }
      }
    } finally {
      fragment.isRefreshing = false
    }
  }

  private class UserInfoFetcher {
    suspend fun fetch(): ChaChaUserInfo {
      return ChaChaApi.userInfo()
    }
  }
}
