/*
 * Gives the text a rounded, outlined background.
 */
package io.legado.app.ui.widget.text

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import theme.SystemBarColors

/** A text in a thin rounded outline (a colour or option button). */
class StrokeTextView(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    init {
        val density = resources.displayMetrics.density
        background = GradientDrawable().apply {
            // 4 dp corners in pixels.
            cornerRadius = 4 * density
            // A 1 dp stroke; below density 1, for example 0.75, toInt gives 0, which is raised to
            // 1 px.
            setStroke(density.toInt().coerceAtLeast(1), SystemBarColors.outline(context))
        }
    }
}
