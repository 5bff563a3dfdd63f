package io.legado.app.ui.widget

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity

/** The read-aloud popup over an activity's content root; it is shown only while reading aloud. */
class FloatingPopup(
    val activity: AppCompatActivity,
    val listener: View.OnClickListener?,
    val rootView: ViewGroup
) {
    /**
     * Changed only by show and hide, and neither touches rootView, so this flag is the popup's
     * whole state.
     */
    var isShowing = false
        private set

    fun show() {
        isShowing = true
    }

    fun hide() {
        isShowing = false
    }
}
