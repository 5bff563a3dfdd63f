package io.legado.app.chacha

import io.legado.app.utils.toastOnUi
import pj.a_2 as AppContextHolder

/**
 * info is ignored; only a toast is shown on the UI thread.
 */
suspend fun ChaChaApi.retryApiLinesNowOnSuccess(info: ChaChaAppInfo) {
    AppContextHolder.c().toastOnUi("线路已恢复")
}
