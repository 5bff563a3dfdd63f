/*
 * Shows short toasts. A resource id goes straight to Toast, while a text goes through
 * Context.toastOnUi, which also passes the message to recordToast once the toast is shown.
 */
package io.legado.app.utils

import android.content.Context
import android.widget.Toast

object ToastUtils {
    @JvmStatic
    fun showToast(context: Context, resId: Int) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show()
    }

    fun show(context: Context, message: CharSequence?) = context.toastOnUi(message)

    fun showToast(context: Context, message: CharSequence?) = context.toastOnUi(message)
}

/**
 * Resource ids are not recorded; only the CharSequence form calls recordToast.
 */
fun Context.toastOnUi(resId: Int) = ToastUtils.showToast(this, resId)

fun Context.toastOnUi(message: CharSequence) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    recordToast(message)
}
