/*
 * Gives a radio button a fixed tint from SystemBarColors.primary, read once when the view is
 * built.
 */
package io.legado.app.lib.theme.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRadioButton
import theme.SystemBarColors

/** A radio button tinted with the theme's primary colour. */
class ThemeRadioButton(context: Context, attrs: AttributeSet? = null) : AppCompatRadioButton(context, attrs) {
    init {
        // A one-colour state list, so checked and unchecked buttons get the same colour.
        buttonTintList = ColorStateList.valueOf(SystemBarColors.primary(context))
    }
}
