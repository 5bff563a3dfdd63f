package io.legado.app.ui.widget.image

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import io.legado.app.R

/**
 * A book's cover. Loading the picture behind a cover url is not part of this tree: every cover
 * shows the plain default cover, named after its book.
 */
class CoverImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    fun load(path: String?, name: String?, author: String?, loadOnlyWifi: Boolean, sourceOrigin: String?) {
        setImageResource(R.drawable.image_cover_default)
        // The book's name serves as the accessibility description, since every cover shows the
        // same picture.
        contentDescription = name
    }
}
