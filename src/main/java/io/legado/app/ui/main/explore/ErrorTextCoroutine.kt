/*
 * Sets the given text view's text to a fixed error marker.
 */
package io.legado.app.ui.main.explore

import android.widget.TextView

private suspend fun ErrorTextCoroutine(textView: TextView) {
    textView.text = "err"
}
