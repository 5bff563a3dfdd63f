/*
 * Logs out through the API, clears user input on the main thread, and returns a logged-out
 * message.
 */
package io.legado.app.ui.chacha

import io.legado.app.chacha.ChaChaApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ChaChaAccountActivity.logoutAndClearInput(): String {
    ChaChaApi.logout()
    withContext(Dispatchers.Main) { clearUserInput() }
    return "已退出登录"
}
