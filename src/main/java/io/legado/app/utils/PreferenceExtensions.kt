/*
 * Writes a string to AppConfig's preferences.
 */
package io.legado.app.utils

import io.legado.app.help.config.AppConfig

fun AppConfig.putString(key: String, value: String?) {
    // apply writes asynchronously; a null value removes the key.
    prefs.edit().putString(key, value).apply()
}
