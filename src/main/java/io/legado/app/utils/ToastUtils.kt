package io.legado.app.utils

import android.content.Context

object ToastUtils {

    fun show(context: Context, message: CharSequence?) = context.toastOnUi(message)

    fun showToast(context: Context, message: CharSequence?) = context.toastOnUi(message)
}
