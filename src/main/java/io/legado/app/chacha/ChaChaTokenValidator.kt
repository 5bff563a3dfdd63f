/*
 * On app start, probes the user info endpoint when logged in, and logs out only if the failure
 * message looks like an authentication error.
 */
package io.legado.app.chacha

import io.legado.app.utils.LogUtils

object ChaChaTokenValidator {

    private fun isTokenExpired(e: Throwable): Boolean {
        val msg = e.localizedMessage ?: ""
        // Case-sensitive substring match, so any message containing, for example, "token" counts
        // as expired.
        return listOf("401", "403", "未登录", "请先登录", "登录过期", "token", "Token", "usertoken", "无效").any {
            msg.contains(it, ignoreCase = false)
        }
    }

    suspend fun validateOnAppStart() {
        if (!ChaChaSessionStore.isLogin) return
        try {
            ChaChaApi.userInfo()
        } catch (e: Throwable) {
            if (isTokenExpired(e)) {
                ChaChaSessionStore.clear()
                LogUtils.log("ChaChaTokenValidator", "token expired, logout automatically")
            } else {
                LogUtils.log("ChaChaTokenValidator", "token check skipped: ${e.localizedMessage}")
            }
        }
    }
}
