package io.legado.app.utils

import android.view.View
import android.widget.EdgeEffect
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView

/** Tints the list's overscroll glow. */
fun RecyclerView.setEdgeEffectColor(color: Int) {
    edgeEffectFactory = object : RecyclerView.EdgeEffectFactory() {
        // Every overscroll edge gets its own effect in this colour.
        override fun createEdgeEffect(view: RecyclerView, direction: Int): EdgeEffect =
            EdgeEffect(view.context).apply { this.color = color }
    }
}

/** Shows the dialog under its class name. */
fun AppCompatActivity.showDialogFragment(dialogFragment: DialogFragment) {
    // Tagged by simple class name, so two dialogs of one class share a tag.
    dialogFragment.show(supportFragmentManager, dialogFragment::class.simpleName)
}

/** What an inset listener sets: the view's padding. */
class InsetScope(private val view: View) {
    var padding: Insets = Insets.NONE
        set(value) {
            // Replaces the view's whole padding, including any set in the layout.
            field = value
            view.setPadding(value.left, value.top, value.right, value.bottom)
        }
}

/** Calls [block] with the system bars' insets each time they are applied to the view. */
fun View.applyInsetListener(block: InsetScope.(Insets) -> Unit) {
    val scope = InsetScope(this)
    ViewCompat.setOnApplyWindowInsetsListener(this) { _, insets ->
        scope.block(insets.getInsets(WindowInsetsCompat.Type.systemBars()))
        // Returned unconsumed, so child views still receive the insets.
        insets
    }
}
