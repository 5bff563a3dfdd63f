package io.legado.app.ui.debuglog

import android.os.Handler
import android.os.Looper

/**
 * For the start command (START_PREFS=debugLogOpen=true START_SEED=io.legado.app.ui.debuglog.DebugLogPanelSamples):
 * DebugLogSamples' records, and the panel opened over the activity that shows the ball, as the
 * ball's 调试日志 item opens it.
 */
class DebugLogPanelSamples : Runnable {
    private val main = Handler(Looper.getMainLooper())

    override fun run() {
        DebugLogSamples().run()
        // The panel opens over the ball's activity, which the lifecycle observer sets later, so
        // this retries every 100 ms on the main thread until it exists.
        main.post(object : Runnable {
            override fun run() {
                val activity = DebugFloatingBallContent.ownerActivity
                if (activity == null) main.postDelayed(this, 100) else DebugLogPanelContent.show(activity)
            }
        })
    }
}
