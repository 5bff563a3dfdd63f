package io.legado.app.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

/**
 * A screen's title bar; it is its activity's action bar, so the options menu shows in it. Its
 * title is the activity's title too, which the action bar would otherwise put back.
 */
class TitleBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : Toolbar(context, attrs) {

    /**
     * Only when the context is an AppCompatActivity itself; a wrapped context sets no action bar.
     */
    init {
        (context as? AppCompatActivity)?.setSupportActionBar(this)
    }

    /**
     * The inequality check ends the round trip, since setting the activity's title sets this
     * toolbar's title again.
     */
    override fun setTitle(title: CharSequence?) {
        super.setTitle(title)
        (context as? AppCompatActivity)?.let { if (it.title != title) it.title = title }
    }
}
