package io.legado.app.ui.widget.image

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** The image of the photo dialog, shown whole, centred in its bounds. */
class PhotoView(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs) {
    init {
        // Keeps the aspect ratio, so a narrow or wide picture leaves empty bands.
        scaleType = ScaleType.FIT_CENTER
    }
}
