/*
 * Logs in, refreshes user info, then shows a success toast and finishes the activity on the main
 * thread. It returns null, so there is no further message.
 */
package io.legado.app.ui.chacha

import io.legado.app.chacha.ChaChaApi
import io.legado.app.utils.toastOnUi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ChaChaAccountActivity.loginAndRefresh(username: String, password: String): String? {
    ChaChaApi.login(username, password)
    refreshUserInfoInternal()
    withContext(Dispatchers.Main) {
        toastOnUi("登录成功")
        finish()
    }
    return null
}
