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
import org.robolectric.shadows.ShadowLooper

/** Drives an activity's Compose screen through its merged semantics tree, as a user would. */
class ComposeTree(private val activity: Activity) {

    private fun root(view: View): ViewRootForTest? {
        if (view is ViewRootForTest) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) root(view.getChildAt(i))?.let { return it }
        return null
    }

    fun nodes(): List<SemanticsNode> {
        ShadowLooper.idleMainLooper()
        val owner = root(activity.window.decorView) ?: error("no compose view")
        return owner.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
    }

    private fun SemanticsNode.words(): String {
        val text = config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text } ?: ""
        val edit = config.getOrNull(SemanticsProperties.EditableText)?.text ?: ""
        val desc = config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" ") ?: ""
        return "$text $edit $desc"
    }

    /** Every text on the screen, labels, field contents and descriptions included. */
    fun texts(): String = nodes().joinToString("\n") { it.words() }

    fun node(part: String, filter: (SemanticsNode) -> Boolean = { true }): SemanticsNode =
        nodes().firstOrNull { part in it.words() && filter(it) }
            ?: error("no node with '$part' in:\n${texts()}")

    fun click(part: String) {
        val node = node(part) { SemanticsActions.OnClick in it.config }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
    }

    fun type(label: String, value: String) {
        val node = node(label) { SemanticsActions.SetText in it.config }
        node.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        ShadowLooper.idleMainLooper()
    }
}
