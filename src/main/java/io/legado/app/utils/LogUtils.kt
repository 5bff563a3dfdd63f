/*
 * Writes to Logcat at debug level.
 */
package io.legado.app.utils

import android.util.Log

object LogUtils {

    fun log(tag: String, msg: String) {
        Log.d(tag, msg)
    }
}
