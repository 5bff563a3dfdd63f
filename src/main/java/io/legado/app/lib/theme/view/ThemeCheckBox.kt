package io.legado.app.lib.theme.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox
import theme.SystemBarColors

/** A check box tinted with the theme's primary colour. */
class ThemeCheckBox(context: Context, attrs: AttributeSet? = null) : AppCompatCheckBox(context, attrs) {
    init {
        // The tint is set once at creation; a later theme change does not retint it.
        buttonTintList = ColorStateList.valueOf(SystemBarColors.primary(context))
    }
}
