package io.legado.app.utils

import android.content.Context
import io.legado.app.help.config.BackupConfig

/** Small cached values kept across starts, in their own preferences file. */
object CacheUtils {

    /**
     * Its own file, apart from the app's settings.
     */
    private const val PREF_NAME = "cache"

    fun get(context: Context, key: String, default: String?): String? =
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getString(key, default)

    fun put(context: Context, key: String, value: String?) {
        // apply writes to disk in the background; a get right after already sees the new value.
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply()
    }

    /** A setting kept in [config]'s preferences. */
    fun putBoolean(config: BackupConfig, key: String, value: Boolean) {
        config.prefs.edit().putBoolean(key, value).apply()
    }
}
