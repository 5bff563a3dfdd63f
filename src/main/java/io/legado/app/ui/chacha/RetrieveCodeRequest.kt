/*
 * Requests a password-retrieval code for the username on the IO dispatcher. Success toasts a
 * confirmation and starts the retrieve countdown. Failure re-enables binding.m, resets its text
 * and toasts the error's localized message, or a fallback when that is null.
 */
package io.legado.app.ui.chacha

import io.legado.app.chacha.ChaChaApi
import io.legado.app.databinding.ActivityChachaAccountBinding
import io.legado.app.utils.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ChaChaAccountActivity.requestRetrieveCode(
    username: String,
    binding: ActivityChachaAccountBinding
) {
    runCatching {
        withContext(Dispatchers.IO) { ChaChaApi.emailRetrievePasswordCode(username) }
    }.onSuccess {
        ToastUtils.showToast(this, "验证码已发送")
        startRetrieveCodeCountdown()
    }.onFailure {
        binding.m.isEnabled = true
        binding.m.text = "获取验证码"
        ToastUtils.showToast(this, it.localizedMessage ?: "发送失败")
    }
}
