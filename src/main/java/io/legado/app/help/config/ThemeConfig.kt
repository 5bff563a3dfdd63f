package io.legado.app.help.config

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.DisplayMetrics
import io.legado.app.constant.ThemeMode

object ThemeConfig {
    /**
     * It follows only the system night mode, with no stored theme choice.
     */
    val theme: ThemeMode
        get() = if (AppConfig.isNightTheme) ThemeMode.Dark else ThemeMode.Light

    /** No background image is configured, so the plain background color is drawn. */
    fun getBgImage(context: Context, metrics: DisplayMetrics): Drawable? = null
}
