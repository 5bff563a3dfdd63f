/*
 * Requests a mobile registration code on the IO dispatcher. On success it toasts a confirmation
 * and starts the mobile code countdown. On failure it re-enables binding.k, restores its text and
 * toasts the error message, or a fallback when the error has none.
 */
package io.legado.app.ui.chacha

import io.legado.app.chacha.ChaChaApi
import io.legado.app.databinding.ActivityChachaAccountBinding
import io.legado.app.utils.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ChaChaAccountActivity.requestMobileCode(
    mobile: String,
    binding: ActivityChachaAccountBinding
) {
    runCatching {
        withContext(Dispatchers.IO) { ChaChaApi.mobileRegisterCode(mobile) }
    }.onSuccess {
        ToastUtils.showToast(this, "验证码已发送")
        startMobileCodeCountdown()
    }.onFailure {
        binding.k.isEnabled = true
        binding.k.text = "获取验证码"
        ToastUtils.showToast(this, it.localizedMessage ?: "发送失败")
    }
}
