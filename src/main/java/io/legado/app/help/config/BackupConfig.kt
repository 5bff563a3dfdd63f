package io.legado.app.help.config

import android.content.SharedPreferences

/** The settings that go into a backup; they live with the app's other settings. */
object BackupConfig {

    val prefs: SharedPreferences get() = AppConfig.prefs

    fun getBoolean(key: String, default: Boolean): Boolean = prefs.getBoolean(key, default)
}
