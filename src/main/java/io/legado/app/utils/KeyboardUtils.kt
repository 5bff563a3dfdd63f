/*
 * Hides the keyboard as a plain call.
 */
package io.legado.app.utils

import android.view.View

object KeyboardUtils {

    /**
     * Uses the View extension hideSoftInput.
     */
    fun hideKeyboard(view: View) = view.hideSoftInput()
}
