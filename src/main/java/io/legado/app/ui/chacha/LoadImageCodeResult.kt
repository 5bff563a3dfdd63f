/*
 * Fetches the image register code from the API and returns it unchanged.
 */
package io.legado.app.ui.chacha

import io.legado.app.chacha.ChaChaApi

internal suspend fun ChaChaAccountActivity.loadImageCodeResult() = ChaChaApi.imageRegisterCode()
