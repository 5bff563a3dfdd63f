/*
 * Keeps the floating debug ball's state in module-wide fields. show adds a ComposeView to the
 * activity's content frame and records the view, its owner and the shown flag. close undoes that,
 * removing the view after a short delay. The generation counter pairs each close with its own
 * delayed reset of pendingDismiss. The menu in Content reads ownerActivity to open the panel,
 * export dialog and tools, and calls clearLogs and exportText.
 */
package io.legado.app.ui.debuglog

import android.content.Intent
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import io.legado.app.data.repository.debug.DebugEventCenter
import io.legado.app.data.repository.debug.FlowLogRecorder
import io.legado.app.data.repository.debug.RssExecutionRecorder
import io.legado.app.help.config.AppConfig
import io.legado.app.ui.debug.DebugComposableLambdas
import io.legado.app.ui.debug.DebugToolsActivity
import io.legado.app.ui.widget.dialog.TextDialog
import io.legado.app.utils.showDialogFragment

/**
 * The floating debug ball on the resumed activity while the debug-log setting is on
 * (ActivityLifecycleObserver shows and releases it). Its menu opens the log panel, clears the
 * logs, exports them, opens the debug tools and closes the ball.
 */
object DebugFloatingBallContent {
    /**
     * Set by show and cleared by close. pendingDismiss stays true from a close until its delayed
     * reset, generation counts closes, and ballView is the view that close removes.
     */
    var shown = false
    var pendingDismiss = false
    var ownerActivity: AppCompatActivity? = null
    var generation = 0
    var ballView: View? = null

    fun show(activity: AppCompatActivity) {
        val ball = ComposeView(activity).apply { setContent { DebugComposableLambdas(19)() } }
        // The ball goes into the activity's content frame, sized to its content and placed at the
        // end edge, centred vertically.
        activity.findViewById<ViewGroup>(android.R.id.content)!!.addView(
            ball,
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.END or Gravity.CENTER_VERTICAL
            )
        )
        ballView = ball
        ownerActivity = activity
        shown = true
    }

    /** Takes [ball] off its parent (posted with a short delay, once the current frame is done with it). */
    fun removal(ball: View) = Runnable { (ball.parent as? ViewGroup)?.removeView(ball) }

    /** Closes the ball and turns the setting off, so that no resumed activity shows it again. */
    fun close() {
        AppConfig.isDebugLogOpen = false
        DebugLogPanelContent.hide()
        // Without a ball, the setting and panel are still turned off, but nothing is scheduled.
        val ball = ballView ?: return
        // Each close gets its own number. If a later close bumps generation before this reset
        // runs, for example closing at 1 and again at 2, the first reset sees 2 and leaves
        // pendingDismiss to the second.
        val closing = ++generation
        pendingDismiss = true
        shown = false
        // The fields are cleared at once so a following show starts fresh; the view itself is
        // removed only when the posted runnable runs.
        ballView = null
        ball.postDelayed(removal(ball), 50L)
        ball.postDelayed({ if (generation == closing) pendingDismiss = false }, 50L)
    }

    fun clearLogs() {
        // Clears the two sources that exportText reads, plus RssExecutionRecorder.
        DebugEventCenter.clear()
        FlowLogRecorder.clear()
        RssExecutionRecorder.clear()
    }

    /**
     * The event-center text, then a blank line, then each flow log formatted and separated by
     * blank lines. With no flow logs, the text just ends in two newlines.
     */
    fun exportText(): String = DebugEventCenter.exportToText() + "\n\n" +
        FlowLogRecorder.getCurrentLogs().joinToString("\n\n") { it.format() }

    @Composable
    fun Content() {
        var menu by remember { mutableStateOf(false) }
        Box(Modifier.padding(8.dp)) {
            Surface(
                onClick = { menu = true },
                modifier = Modifier.size(48.dp),
                shape = CircleShape,
                color = MaterialTheme.colorScheme.primary,
                shadowElevation = 4.dp
            ) {
                Box(contentAlignment = Alignment.Center) { DebugComposableLambdas(23)() }
            }
            DropdownMenu(expanded = menu, onDismissRequest = { menu = false }) {
                // Read when the menu composes. Each item below checks it for null before using it,
                // and closes the menu first.
                val activity = ownerActivity
                DropdownMenuItem(
                    text = { DebugComposableLambdas(21)() },
                    onClick = { menu = false; activity?.let { DebugLogPanelContent.show(it) } },
                    trailingIcon = {
                        IconButton(onClick = { menu = false; clearLogs() }) { DebugComposableLambdas(22)() }
                    }
                )
                DropdownMenuItem(
                    text = { DebugComposableLambdas(24)() },
                    leadingIcon = { DebugComposableLambdas(25)() },
                    onClick = { menu = false; activity?.showDialogFragment(TextDialog("text", exportText())) }
                )
                DropdownMenuItem(
                    text = { DebugComposableLambdas(26)() },
                    leadingIcon = { DebugComposableLambdas(27)() },
                    onClick = { menu = false; activity?.let { it.startActivity(Intent(it, DebugToolsActivity::class.java)) } }
                )
                DropdownMenuItem(
                    text = { DebugComposableLambdas(28)() },
                    onClick = { menu = false; close() }
                )
            }
        }
    }
}
