package io.legado.app.help.config

import android.content.res.Configuration
import splitties.init.appCtx

object AppConfig {
    val isNightTheme: Boolean
        get() = appCtx.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK ==
            Configuration.UI_MODE_NIGHT_YES

    val isTransparentStatusBar: Boolean = true

    val immNavigationBar: Boolean = true
}
