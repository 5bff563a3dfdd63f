package io.legado.app.ui.widget.anima

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/** The thin bar under a list's title that runs while the list refreshes. */
class RefreshProgressBar(context: Context, attrs: AttributeSet? = null) :
    ProgressBar(context, attrs, android.R.attr.progressBarStyleHorizontal) {
    init {
        // Indeterminate, so it animates without any progress value to set.
        isIndeterminate = true
    }
}
