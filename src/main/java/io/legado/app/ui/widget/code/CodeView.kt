package io.legado.app.ui.widget.code

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/** The code text field: editable text in a monospace face. */
class CodeView(context: Context, attrs: AttributeSet? = null) : AppCompatEditText(context, attrs) {
    init {
        // Set after the attributes are read, so it replaces any typeface given in the layout.
        typeface = Typeface.MONOSPACE
    }
}
