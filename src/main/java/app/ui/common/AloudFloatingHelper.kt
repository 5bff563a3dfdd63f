/*
 * Keeps an activity's floating read-aloud popup in step with the read-aloud state and the
 * lifecycle. The popup is hidden on pause and shown again on resume when the state is not 0.
 */
package app.ui.common

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import io.legado.app.ui.widget.FloatingPopup

/** Shows the read-aloud popup of an activity while the read-aloud state is not 0 (stopped). */
class AloudFloatingHelper(val activity: AppCompatActivity) : DefaultLifecycleObserver {
    /**
     * Nothing here creates it, and while it is null every show and hide is skipped.
     */
    var floatingPopup: FloatingPopup? = null
    /**
     * The last state given to updateAloudState, which onResume reads to decide whether to show the
     * popup again.
     */
    var aloudState = 0
    val popupListener: View.OnClickListener? = null

    fun updateAloudState(state: Int) {
        aloudState = state
        if (state != 0) floatingPopup?.show() else floatingPopup?.hide()
    }

    override fun onPause(owner: LifecycleOwner) {
        floatingPopup?.hide()
    }

    override fun onResume(owner: LifecycleOwner) {
        if (aloudState != 0) floatingPopup?.show()
    }
}
