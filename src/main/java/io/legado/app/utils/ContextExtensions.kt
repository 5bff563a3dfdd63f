/*
 * Helpers for toasts from any thread (which are also recorded), hiding the keyboard, list dialogs
 * and the default preferences.
 */
package io.legado.app.utils

import android.content.Context
import android.content.DialogInterface
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AlertDialog

fun Context.toastOnUi(message: CharSequence?) {
    // Posting to the main looper lets background threads call this.
    Handler(Looper.getMainLooper()).post {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }
    // Runs on the caller's thread, before the toast shows; recordToast skips blank messages.
    recordToast(message)
}

fun View.hideSoftInput() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
        ?.hideSoftInputFromWindow(windowToken, 0)
}

/** A dialog listing [items]; [onClick] gets the chosen index. */
fun Context.selector(items: List<String>, onClick: (DialogInterface, Int) -> Unit) {
    AlertDialog.Builder(this).setItems(items.toTypedArray()) { dialog, index -> onClick(dialog, index) }.show()
}
val Context.defaultSharedPreferences: android.content.SharedPreferences
    get() = android.preference.PreferenceManager.getDefaultSharedPreferences(this)
