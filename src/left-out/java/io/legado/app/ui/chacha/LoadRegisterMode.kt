/*
 * Reads the register mode string from the API's app info.
 */
package io.legado.app.ui.chacha

import io.legado.app.chacha.ChaChaApi

internal suspend fun ChaChaAccountActivity.loadRegisterMode(): String =
    ChaChaApi.appInfo().registerMode
