package io.legado.app.ui.chacha

import io.legado.app.chacha.ChaChaApi
import io.legado.app.databinding.ActivityChachaAccountBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Expects to be called off the main thread, since the API call runs directly; the returned string
 * becomes the success toast.
 */
internal suspend fun ChaChaAccountActivity.retrievePassword(
    username: String,
    newPassword: String,
    code: String,
    binding: ActivityChachaAccountBinding
): String {
    // If this throws, the form is left intact so the user can correct it and retry.
    ChaChaApi.retrievePassword(username, newPassword, code)
    // Back on the main thread: clear the retrieve form and return to the login view
    withContext(Dispatchers.Main) {
        // Both flags are cleared before updateLoginMode so that it shows the plain login view.
        isRetrievePasswordMode = false
        isRegisterMode = false
        binding.D.setText(null)
        binding.A.setText(null)
        binding.w.setText(null)
        binding.B.setText(null)
        updateLoginMode()
    }
    return "密码已重置，请登录"
}
