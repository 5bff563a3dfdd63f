/*
 * Sends a registration to the API, passing the intro as an optional field. Once the call returns,
 * it leaves register and retrieve-password modes and clears the register inputs. It then returns a
 * message telling the user to log in.
 */
package io.legado.app.ui.chacha

import io.legado.app.chacha.ChaChaApi
import io.legado.app.databinding.ActivityChachaAccountBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ChaChaAccountActivity.registerAccount(
    username: String,
    password: String,
    mobile: String,
    email: String,
    captcha: String,
    binding: ActivityChachaAccountBinding
): String {
    // a blank optional field is sent as null
    val intro = binding.etIntro.text?.toString()?.ifBlank { null }
    ChaChaApi.register(
        username,
        password,
        mobile,
        email,
        captcha,
        intro
    )
    // The mode flags and inputs are reset on the main thread, and only after register has
    // returned.
    withContext(Dispatchers.Main) {
        isRegisterMode = false
        isRetrievePasswordMode = false
        clearRegisterInputs()
    }
    return "注册成功，请登录"
}
