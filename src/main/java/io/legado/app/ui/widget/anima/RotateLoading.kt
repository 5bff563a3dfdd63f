package io.legado.app.ui.widget.anima

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/** The spinning loading mark: an indeterminate progress circle. */
class RotateLoading(context: Context, attrs: AttributeSet? = null) : ProgressBar(context, attrs) {
    init {
        // Spins on its own; there is no progress value to update.
        isIndeterminate = true
    }
}
