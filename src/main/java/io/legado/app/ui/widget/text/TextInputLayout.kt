package io.legado.app.ui.widget.text

import android.content.Context
import android.util.AttributeSet

/** The app's text input frame: Material's text input layout. */
class TextInputLayout(context: Context, attrs: AttributeSet? = null) :
    com.google.android.material.textfield.TextInputLayout(context, attrs)
