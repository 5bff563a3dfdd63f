/*
 * Picks theme colours from AppConfig.isNightTheme, with one value for night and one for day. The
 * bar colours build on primary and on ThemeColorHelper's background.
 */
package theme

import android.content.Context
import android.graphics.Color
import io.legado.app.help.config.AppConfig

object SystemBarColors {
    fun primary(context: Context): Int = if (AppConfig.isNightTheme) 0xFF90CAF9.toInt() else 0xFF1976D2.toInt()

    fun secondary(context: Context): Int = if (AppConfig.isNightTheme) 0xFF80DEEA.toInt() else 0xFF00838F.toInt()

    fun background(context: Context): Int = ThemeColorHelper.getBackgroundColor(context)

    /** The color drawn on the background and on surfaces. */
    fun surface(context: Context): Int = if (AppConfig.isNightTheme) Color.WHITE else 0xDE000000.toInt()

    fun outline(context: Context): Int = if (AppConfig.isNightTheme) 0xB3FFFFFF.toInt() else 0x8A000000.toInt()

    /**
     * A transparent status bar is chosen before the night flag is consulted. Otherwise the bar
     * takes primary's colour.
     */
    fun getStatusBarColor(context: Context, isTransparent: Boolean): Int =
        if (isTransparent) Color.TRANSPARENT else primary(context)

    /**
     * Follows the page background, so it switches with the night flag too.
     */
    fun getNavigationBarColor(context: Context): Int = background(context)
}
