package io.legado.app.ui.widget.text

import android.content.Context
import android.text.method.ScrollingMovementMethod
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** A text that scrolls vertically within its own bounds. */
class ScrollTextView(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    init {
        // Lets the text scroll by touch instead of being cut off at the view's bounds.
        movementMethod = ScrollingMovementMethod.getInstance()
    }
}
