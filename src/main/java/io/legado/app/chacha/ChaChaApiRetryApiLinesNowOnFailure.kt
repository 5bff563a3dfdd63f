/*
 * Shows a fixed toast through appCtx, whatever the error was.
 */
package io.legado.app.chacha

import io.legado.app.utils.toastOnUi
import splitties.init.appCtx

suspend fun ChaChaApi.retryApiLinesNowOnFailure(error: Throwable) {
    appCtx.toastOnUi("线路重试失败")
}
