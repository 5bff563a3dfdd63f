/*
 * Requests an email register code on the IO dispatcher. On success it toasts and starts the
 * countdown. On failure it re-enables binding.f, restores its text, and toasts the error.
 */
package io.legado.app.ui.chacha

import io.legado.app.chacha.ChaChaApi
import io.legado.app.databinding.ActivityChachaAccountBinding
import io.legado.app.utils.toastOnUi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ChaChaAccountActivity.requestEmailCode(
    email: String,
    binding: ActivityChachaAccountBinding
) {
    // Any exception from the API call lands in onFailure instead of propagating.
    runCatching {
        withContext(Dispatchers.IO) {
            ChaChaApi.emailRegisterCode(email)
        }
    }.onSuccess {
        toastOnUi("验证码已发送")
        startEmailCodeCountdown()
    }.onFailure {
        binding.f.apply {
            isEnabled = true
            text = "获取验证码"
        }
        toastOnUi(it.localizedMessage ?: "发送失败")
    }
}
