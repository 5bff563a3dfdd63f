package io.legado.app.utils

import androidx.fragment.app.DialogFragment

object DialogSizeHelper {
    /** Sizes the dialog's window to [fraction] of the screen's width and height. */
    fun setLayout(fragment: DialogFragment, fraction: Float) {
        val metrics = fragment.resources.displayMetrics
        // One fraction for both sides: 0.8 of 1080×2400 gives 864×1920.
        fragment.dialog?.window?.setLayout((metrics.widthPixels * fraction).toInt(), (metrics.heightPixels * fraction).toInt())
    }
}
