package io.legado.app.utils

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.Menu
import androidx.fragment.app.DialogFragment
import theme.SystemBarColors

/** Sizes the dialog's window: [widthMix] of the screen's width, and [height] in pixels or a LayoutParams constant. */
fun DialogFragment.setLayout(widthMix: Float, height: Int) {
    // A fraction of the screen width: 0.9 on a 1080px screen gives 972px.
    val width = (resources.displayMetrics.widthPixels * widthMix).toInt()
    dialog?.window?.setLayout(width, height)
}

/** Tints the menu's icons with the theme's primary colour. */
fun Menu.applyTint(context: Context): Menu = apply {
    val filter = PorterDuffColorFilter(SystemBarColors.primary(context), PorterDuff.Mode.SRC_IN)
    for (i in 0 until size()) {
        // mutate keeps the tint off other users of the same drawable.
        getItem(i).icon?.mutate()?.colorFilter = filter
    }
}
