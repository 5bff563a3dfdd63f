package io.legado.app.help.config

import android.content.SharedPreferences
import android.content.res.Configuration
import android.preference.PreferenceManager
import splitties.init.appCtx

/** The app's settings, in the default shared preferences. */
object AppConfig {

    /**
     * Read on each access, so nothing here holds the preferences.
     */
    val prefs: SharedPreferences get() = PreferenceManager.getDefaultSharedPreferences(appCtx)

    /**
     * default is returned only while key is unset.
     */
    fun getBoolean(key: String, default: Boolean): Boolean = prefs.getBoolean(key, default)

    /**
     * This follows the system's UI mode, not a stored setting.
     */
    val isNightTheme: Boolean
        get() = appCtx.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK ==
            Configuration.UI_MODE_NIGHT_YES

    /**
     * A fixed value, so no preference can change it.
     */
    val isTransparentStatusBar: Boolean = true

    /**
     * A fixed value, so no preference can change it.
     */
    val immNavigationBar: Boolean = true

    /** Whether each HTTP request of the app is written to the url records (UrlRecordInterceptor). */
    var recordUrl: Boolean
        get() = prefs.getBoolean("recordUrl", false)
        set(value) = prefs.edit().putBoolean("recordUrl", value).apply()

    /** Whether book covers are loaded on Wi-Fi only (the explore mall). */
    val loadCoverOnlyWifi: Boolean
        get() = prefs.getBoolean("loadCoverOnlyWifi", false)

    /** Whether the floating debug ball shows on each resumed activity (the debug log). */
    var isDebugLogOpen: Boolean
        get() = prefs.getBoolean("debugLogOpen", false)
        set(value) = prefs.edit().putBoolean("debugLogOpen", value).apply()
}
