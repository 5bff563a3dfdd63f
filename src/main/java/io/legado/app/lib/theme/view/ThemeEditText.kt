package io.legado.app.lib.theme.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import theme.SystemBarColors

/** An edit text tinted with the theme's primary colour. */
class ThemeEditText(context: Context, attrs: AttributeSet? = null) : AppCompatEditText(context, attrs) {
    init {
        // A single colour covers every state, so the focused and unfocused underlines look the
        // same.
        backgroundTintList = ColorStateList.valueOf(SystemBarColors.primary(context))
    }
}
