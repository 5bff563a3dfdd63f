/*
 * Styles the text when the view is built.
 */
package io.legado.app.ui.widget.text

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import theme.ThemeColorHelper

/** A small count or label badge: white text on a rounded accent-coloured background. */
class BadgeView(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    init {
        gravity = Gravity.CENTER
        // Opaque white in ARGB form.
        setTextColor(0xFFFFFFFF.toInt())
        background = GradientDrawable().apply {
            // 9 dp converted to pixels; at density 2 that is 18 px.
            cornerRadius = 9 * resources.displayMetrics.density
            // The accent colour is read once, when the view is built.
            setColor(ThemeColorHelper.accentColor(context))
        }
    }
}
