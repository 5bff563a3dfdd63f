package io.legado.app.lib.theme.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSeekBar
import theme.SystemBarColors

/** A seek bar whose progress and thumb take the theme's primary colour. */
class ThemeSeekBar(context: Context, attrs: AttributeSet? = null) : AppCompatSeekBar(context, attrs) {
    init {
        progressTintList = ColorStateList.valueOf(SystemBarColors.primary(context))
        // This reads back the list set just above. Placed before that line, the thumb would take
        // whatever tint the bar had before.
        thumbTintList = progressTintList
    }
}
