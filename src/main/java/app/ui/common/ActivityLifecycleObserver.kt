/*
 * Ties the shared debug floating ball and debug log panel state to this activity's lifecycle,
 * along with an optional popup. On resume it shows the popup, and shows the ball when debug
 * logging is on and the ball is neither shown nor awaiting dismissal. On pause and destroy, only
 * the activity that owns the ball clears its shared state. Destroy also detaches the log panel if
 * this activity owns it.
 */
package app.ui.common

import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import io.legado.app.help.config.AppConfig
import io.legado.app.ui.debuglog.DebugFloatingBallContent
import io.legado.app.ui.debuglog.DebugLogPanelContent
import io.legado.app.ui.widget.FloatingPopup

/**
 * 绑定到 Activity 生命周期的观察者。
 *
 * - onResume：按需显示调试浮动球，恢复弹窗显示
 * - onPause：隐藏弹窗，释放属于该 Activity 的浮动球
 * - onDestroy：释放浮动球，并将日志面板从父容器移除
 */
class ActivityLifecycleObserver(
    val activity: AppCompatActivity
) : DefaultLifecycleObserver {

    /** 弹窗实例 */
    var popupWindow: FloatingPopup? = null

    override fun onResume(owner: LifecycleOwner) {
        if (AppConfig.isDebugLogOpen) {
            // A pending dismissal blocks a second show until a pause clears it.
            if (!DebugFloatingBallContent.shown && !DebugFloatingBallContent.pendingDismiss) {
                DebugFloatingBallContent.show(activity)
            }
        }
        popupWindow?.show()
    }

    override fun onPause(owner: LifecycleOwner) {
        popupWindow?.hide()
        // The owner check keeps one activity's pause from tearing down a ball that another
        // activity now holds.
        if (DebugFloatingBallContent.ownerActivity == activity) {
            if (DebugFloatingBallContent.shown || DebugFloatingBallContent.pendingDismiss) {
                DebugFloatingBallContent.generation++
                DebugFloatingBallContent.pendingDismiss = false
                // The shared fields are cleared at once, but the view itself is removed 50 ms
                // later through the ball's own message queue.
                DebugFloatingBallContent.ballView?.let { ball ->
                    ball.postDelayed(DebugFloatingBallContent.removal(ball), 50L)
                }
                DebugFloatingBallContent.ballView = null
                DebugFloatingBallContent.shown = false
            }
            // Ownership is dropped even when no ball was shown, so the next resume starts fresh.
            DebugFloatingBallContent.ownerActivity = null
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        if (DebugFloatingBallContent.ownerActivity == activity) {
            DebugFloatingBallContent.generation++
            if (DebugFloatingBallContent.shown || DebugFloatingBallContent.pendingDismiss) {
                DebugFloatingBallContent.generation++
                DebugFloatingBallContent.pendingDismiss = false
                DebugFloatingBallContent.ballView?.let { ball ->
                    ball.postDelayed(DebugFloatingBallContent.removal(ball), 50L)
                }
                DebugFloatingBallContent.ballView = null
                DebugFloatingBallContent.shown = false
            }
            DebugFloatingBallContent.ownerActivity = null
        }
        // Detach errors are ignored, and the panel's shared state is reset either way.
        if (DebugLogPanelContent.ownerActivity == activity) {
            DebugLogPanelContent.panelView?.let { panel ->
                try {
                    (panel.parent as? ViewGroup)?.removeView(panel)
                } catch (_: Exception) {
                }
            }
            DebugLogPanelContent.panelView = null
            DebugLogPanelContent.visible = false
            DebugLogPanelContent.ownerActivity = null
        }
    }
}
