package io.legado.app.help.glide

import android.content.Context
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder

/**
 * Glide ties each request to the lifecycle it finds for context.
 */
object ImageLoader {

    /** Loads a picture from a URL or a local path. */
    fun load(context: Context, path: String?): RequestBuilder<Drawable> = Glide.with(context).load(path)
}
