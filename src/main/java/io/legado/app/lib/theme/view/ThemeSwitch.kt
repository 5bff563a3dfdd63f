package io.legado.app.lib.theme.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat
import theme.SystemBarColors

/** A switch whose thumb takes the theme's primary colour when on and grey when off. */
class ThemeSwitch(context: Context, attrs: AttributeSet? = null) : SwitchCompat(context, attrs) {
    init {
        // States are matched in order and the empty set matches any state, so the checked entry
        // must stay first or it is never reached.
        thumbTintList = ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf()),
            intArrayOf(SystemBarColors.primary(context), 0xFFBDBDBD.toInt()),
        )
    }
}
