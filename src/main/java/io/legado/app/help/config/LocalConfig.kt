package io.legado.app.help.config

import android.content.Context
import android.content.SharedPreferences
import splitties.init.appCtx

/** Settings of this device alone, kept out of backups (e.g. `lastBackup`, the last backup's time). */
object LocalConfig {
    /**
     * A separate "local" file, private to the app, apart from the default preferences.
     */
    val preferences: SharedPreferences get() = appCtx.getSharedPreferences("local", Context.MODE_PRIVATE)
}
