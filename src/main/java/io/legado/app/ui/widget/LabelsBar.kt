/*
 * Each setLabels call rebuilds the bar as one small accent-coloured TextView per label.
 */
package io.legado.app.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import io.legado.app.R

/** A row of small labels, such as a book's kinds. */
class LabelsBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    fun setLabels(labels: List<String>) {
        // Clearing first keeps repeated calls from stacking labels; an empty list leaves the bar
        // empty.
        removeAllViews()
        labels.forEach { label ->
            addView(TextView(context).apply {
                text = label
                textSize = 11f
                setTextColor(context.getColor(R.color.accent))
                // 12 raw pixels on the right separate neighbouring labels.
                setPadding(0, 0, 12, 0)
            })
        }
    }
}
