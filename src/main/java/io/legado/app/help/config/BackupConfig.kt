package io.legado.app.help.config

import android.content.SharedPreferences

/** The settings that go into a backup; they live with the app's other settings. */
object BackupConfig {

    /**
     * The same store as AppConfig, so backup keys share its key space.
     */
    val prefs: SharedPreferences get() = AppConfig.prefs

    /**
     * default applies while key is unset.
     */
    fun getBoolean(key: String, default: Boolean): Boolean = prefs.getBoolean(key, default)

    /** The keys of the settings a backup can leave out, in the order its multi-choice list shows them. */
    val ignoreKeys: Array<String> = arrayOf()

    /** Which of [ignoreKeys] the user chose to leave out (ComposableLambda2 kind 4 records a tick). */
    val ignoreConfig: HashMap<String, Boolean> = HashMap()
}
