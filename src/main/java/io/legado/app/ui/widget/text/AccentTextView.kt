package io.legado.app.ui.widget.text

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import theme.ThemeColorHelper

/** A text (a dialog's footer action, a selector's label) drawn in the theme's accent colour. */
class AccentTextView(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    init {
        // Read once at creation; a later theme switch needs the view recreated.
        setTextColor(ThemeColorHelper.accentColor(context))
    }
}
