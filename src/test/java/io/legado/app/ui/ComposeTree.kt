package io.legado.app.ui

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import android.os.Looper
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import java.time.Duration

/**
 * Drives an activity's Compose screen through its merged semantics tree, as a user would; with
 * [layOut] it lays the screen out before each look, so rows that a lazy list adds show.
 */
class ComposeTree(private val activity: Activity, private val layOut: Boolean = false) {

    /**
     * Depth-first search: the first Compose root view found under this view, or null.
     */
    private fun root(view: View): ViewRootForTest? {
        if (view is ViewRootForTest) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) root(view.getChildAt(i))?.let { return it }
        return null
    }

    /** The activity's window and the popups over it (menus), topmost last. */
    private fun windows(): List<View> {
        // mViews of WindowManagerGlobal is not public API, so it is read by reflection; toList
        // copies it so later window changes do not alter the result.
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance)
        @Suppress("UNCHECKED_CAST")
        return (views as List<View>).toList()
    }

    fun nodes(): List<SemanticsNode> {
        idle()
        // Topmost window first, so node() finds a match in an open popup before one in the window
        // beneath it.
        val owners = windows().reversed().mapNotNull { root(it) }
        if (owners.isEmpty()) error("no compose view")
        // Compose lays out changed content (new rows of a lazy list) when it draws, which
        // Robolectric does not do: with [layOut], lay it out here.
        if (layOut) owners.forEach { it.measureAndLayoutForTest() }
        return owners.flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
    }

    /** Runs the main looper's tasks in order, a bounded number of them: menus keep posting frames. */
    fun idle() {
        val looper = Shadows.shadowOf(Looper.getMainLooper())
        repeat(3000) {
            // Duration.ZERO means nothing is queued, so the loop stops early.
            if (looper.nextScheduledTaskTime == Duration.ZERO) return
            looper.runOneTask()
        }
    }

    private fun SemanticsNode.words(): String {
        // A property that is missing adds an empty string, so node() matches on any one of the
        // three texts.
        val text = config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text } ?: ""
        val edit = config.getOrNull(SemanticsProperties.EditableText)?.text ?: ""
        val desc = config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" ") ?: ""
        return "$text $edit $desc"
    }

    /** Every text on the screen, labels, field contents and descriptions included. */
    fun texts(): String = nodes().joinToString("\n") { it.words() }

    /** Work that runs on other threads: the texts once [part] shows, or after ten seconds. */
    /** Lets work on other threads finish, and the frames it asks for run, until [part] shows (or, with [shown] false, goes). */
    fun waitFor(part: String, shown: Boolean = true): String {
        // 100 rounds of a 50 ms sleep plus 50 ms of looper time is about ten seconds. Returns the
        // last texts either way, and callers assert on them.
        repeat(100) {
            val texts = texts()
            if ((part in texts) == shown) return texts
            Thread.sleep(50)
            // Advances the looper clock so that delayed frames also run.
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        }
        return texts()
    }

    fun node(part: String, filter: (SemanticsNode) -> Boolean = { true }): SemanticsNode =
        nodes().firstOrNull { part in it.words() && filter(it) }
            ?: error("no node with '$part' in:\n${texts()}")

    fun click(part: String) {
        // Takes the first node with the text that has a click action, so a plain label with the
        // same text is skipped.
        val node = node(part) { SemanticsActions.OnClick in it.config }
        // Calls the semantics action itself; no touch event is sent.
        node.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    fun type(label: String, value: String) {
        val node = node(label) { SemanticsActions.SetText in it.config }
        node.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        idle()
    }
}
