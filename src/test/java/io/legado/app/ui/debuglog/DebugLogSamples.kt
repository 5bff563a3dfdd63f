package io.legado.app.ui.debuglog

import app.flow.DebugEvent
import app.flow.LogCategory
import app.flow.LogLevel
import io.legado.app.data.repository.debug.DebugEventCenter
import io.legado.app.utils.toastOnUi
import splitties.init.appCtx

/**
 * For the start command (START_SEED=io.legado.app.ui.debuglog.DebugLogSamples): two toasts as the
 * app records them, and a failed source request posted as a debug event.
 */
class DebugLogSamples : Runnable {
    override fun run() {
        // The toasts go through toastOnUi, so they are recorded the way the app records them, next
        // to the posted event.
        appCtx.toastOnUi("书源已保存")
        appCtx.toastOnUi("导入成功 3 个书源")
        val failure = DebugEvent(level = LogLevel.WARN, category = LogCategory.SOURCE, message = "目录解析为空", detail = null)
        // copy adds the source name, URL and status code, which the constructor call above leaves
        // out.
        DebugEventCenter.post(failure.copy(sourceName = "Title Books", url = "https://books.test/toc/1", statusCode = 200))
    }
}
