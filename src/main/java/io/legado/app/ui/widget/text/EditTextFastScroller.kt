package io.legado.app.ui.widget.text

import android.content.Context
import android.util.AttributeSet
import android.view.View

/** Stand-in for the edit text's fast-scroll thumb: the layout holds it, nothing draws it. */
class EditTextFastScroller(context: Context, attrs: AttributeSet? = null) : View(context, attrs)
