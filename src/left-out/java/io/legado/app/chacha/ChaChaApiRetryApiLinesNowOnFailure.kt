package io.legado.app.chacha

import io.legado.app.utils.toastOnUi
import pj.a_2 as AppContextHolder

/**
 * error is ignored; only a toast is shown on the UI thread.
 */
suspend fun ChaChaApi.retryApiLinesNowOnFailure(error: Throwable) {
    AppContextHolder.c().toastOnUi("线路重试失败")
}
