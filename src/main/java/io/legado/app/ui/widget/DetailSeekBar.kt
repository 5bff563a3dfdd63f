package io.legado.app.ui.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSeekBar
import theme.ThemeColorHelper

/** A setting's seek bar (the audio credits, the manga colour and e-paper settings). */
class DetailSeekBar(context: Context, attrs: AttributeSet? = null) : AppCompatSeekBar(context, attrs) {
    init {
        // Only the progress track takes the accent; the thumb keeps its default tint.
        progressTintList = ColorStateList.valueOf(ThemeColorHelper.accentColor(context))
    }
}
