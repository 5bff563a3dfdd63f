/*
 * Extension helpers that let the community screens build text views in code, sized in dp and
 * coloured from resources.
 */
package io.legado.app.ui.main.community

import android.app.Activity
import android.graphics.Typeface
import android.widget.TextView
import androidx.core.content.ContextCompat
import io.legado.app.R

/* The plain views that the community screens build their lists from. */

fun Activity.dpToPx(dp: Int): Int {
    // Rounds to the nearest pixel: 10 dp at density 2.75 is 27.5, and adding 0.5 gives 28.
    return ((dp * getResources().getDisplayMetrics().density) + 0.5f).toInt()
}

fun Activity.createMessageView(text: String): TextView {
    val tv = createTextView(14, R.color.community_muted, text, false)
    // 17 is Gravity.CENTER.
    tv.setGravity(17)
    tv.setPadding(0, dpToPx(28), 0, dpToPx(28))
    return tv
}

fun Activity.createTextView(sizeSp: Int, colorId: Int, text: String, bold: Boolean): TextView {
    val tv = TextView(this)
    tv.setText(text)
    tv.setTextSize(sizeSp.toFloat())
    tv.setTextColor(ContextCompat.getColor(this, colorId))
    if (bold) tv.setTypeface(Typeface.DEFAULT_BOLD)
    return tv
}
