/*
 * Lets a logged-in user change their password. On submit it checks the three fields locally, then
 * disables the button and calls the ChaCha API on the IO dispatcher. Afterwards it re-enables the
 * button and either closes the page on success or shows the error message. The submitting flag and
 * the disabled button together stop a second tap from sending a second request while one is in
 * flight.
 */
package io.legado.app.ui.chacha

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import io.legado.app.base.BaseActivity
import io.legado.app.chacha.ChaChaApi
import io.legado.app.chacha.ChaChaSessionStore
import io.legado.app.databinding.ActivityChachaChangePasswordBinding
import io.legado.app.utils.hideSoftInput
import io.legado.app.utils.toastOnUi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * ChaCha logged-in password update page.
 */
class ChaChaChangePasswordActivity : BaseActivity<ActivityChachaChangePasswordBinding>() {

    override val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityChachaChangePasswordBinding.inflate(layoutInflater)
    }

    private var submitting = false

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        binding.titleBar.setTitle("修改密码")
        binding.btnSubmit.setOnClickListener { changePassword() }
        // The click listener is already set, but finish() closes the page at once when no session
        // exists, so the form cannot be used while logged out.
        if (!ChaChaSessionStore.isLogin) {
            toastOnUi("请先登录")
            finish()
        }
    }

    private fun changePassword() {
        if (submitting) return
        val oldPassword = binding.etOldPassword.text?.toString().orEmpty()
        val newPassword = binding.etNewPassword.text?.toString().orEmpty()
        val confirm = binding.etConfirmPassword.text?.toString().orEmpty()

        if (oldPassword.isBlank()) {
            toastOnUi("请输入原密码")
            return
        }
        if (newPassword.isBlank()) {
            toastOnUi("请输入新密码")
            return
        }
        // The comparison is exact, so a trailing space in only one of the two fields counts as a
        // mismatch; the blank checks above do not trim the values that are sent.
        if (newPassword != confirm) {
            toastOnUi("两次新密码不一致")
            return
        }

        currentFocus?.hideSoftInput()
        submitting = true
        binding.btnSubmit.isEnabled = false
        binding.btnSubmit.text = "提交中..."

        lifecycleScope.launch {
            val result = runCatching {
                withContext(Dispatchers.IO) {
                    ChaChaApi.changePassword(oldPassword, newPassword)
                }
            }
            // State is reset before the result is inspected, so both success and failure leave the
            // button usable again.
            submitting = false
            binding.btnSubmit.isEnabled = true
            binding.btnSubmit.text = "提交修改"
            result
                .onSuccess {
                    toastOnUi("密码修改成功")
                    finish()
                }
                .onFailure {
                    toastOnUi(it.localizedMessage ?: "修改失败")
                }
        }
    }
}
