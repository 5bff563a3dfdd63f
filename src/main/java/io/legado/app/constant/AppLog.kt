/*
 * Writes app messages to Android's info log under the tag AppLog.
 */
package io.legado.app.constant

import android.util.Log

object AppLog {

    fun put(message: String?, throwable: Throwable? = null) {
        Log.i("AppLog", message.orEmpty(), throwable)
    }
}
