/*
 * Shows a fixed toast through appCtx, regardless of the info passed.
 */
package io.legado.app.chacha

import io.legado.app.utils.toastOnUi
import splitties.init.appCtx

suspend fun ChaChaApi.retryApiLinesNowOnSuccess(info: ChaChaAppInfo) {
    appCtx.toastOnUi("线路已恢复")
}
