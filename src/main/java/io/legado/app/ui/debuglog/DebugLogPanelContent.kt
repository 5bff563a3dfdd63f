package io.legado.app.ui.debuglog

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import app.ui.common.LegadoTheme
import io.legado.app.ui.debug.DebugComposableLambdas

/**
 * The Compose debug log as a panel over the current activity's content, opened from the debug
 * ball's menu; [Content] is DebugLogScreen, whose back action closes the panel.
 */
object DebugLogPanelContent {
    var ownerActivity: AppCompatActivity? = null
    var panelView: View? = null
    var visible = false

    @Composable
    fun Content(onDismiss: () -> Unit) {
        DebugLogScreen(onDismiss = onDismiss)
    }

    fun show(activity: AppCompatActivity) {
        // Showing again on the same activity does nothing. Otherwise any panel on another activity
        // is removed first.
        if (visible && ownerActivity == activity) return
        hide()
        val panel = ComposeView(activity).apply {
            setContent { LegadoTheme { DebugComposableLambdas(20)() } }
        }
        activity.findViewById<ViewGroup>(android.R.id.content)!!.addView(
            panel, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        // The ball stays above the panel.
        DebugFloatingBallContent.ballView?.bringToFront()
        panelView = panel
        ownerActivity = activity
        visible = true
    }

    /**
     * Does nothing to views when no panel exists, and always resets the fields.
     */
    fun hide() {
        panelView?.let { (it.parent as? ViewGroup)?.removeView(it) }
        panelView = null
        ownerActivity = null
        visible = false
    }
}
