package io.legado.app.help.config

import android.content.SharedPreferences
import android.preference.PreferenceManager
import splitties.init.appCtx

/** The app's settings, in the default shared preferences. */
object AppConfig {

    val prefs: SharedPreferences get() = PreferenceManager.getDefaultSharedPreferences(appCtx)

    fun getBoolean(key: String, default: Boolean): Boolean = prefs.getBoolean(key, default)
}
