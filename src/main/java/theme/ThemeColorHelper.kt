package theme

import android.content.Context
import io.legado.app.help.config.AppConfig

object ThemeColorHelper {
    fun getBackgroundColor(context: Context): Int =
        if (AppConfig.isNightTheme) 0xFF212121.toInt() else 0xFFFAFAFA.toInt()

    /** The colours of a refresh indicator: the community's accent. */
    fun colorScheme(context: Context): Int = androidx.core.content.ContextCompat.getColor(context, io.legado.app.R.color.community_primary)
    fun primaryColor(context: Context): Int = SystemBarColors.primary(context)

    fun accentColor(context: Context): Int = SystemBarColors.secondary(context)

    /** The text color on the page's background. */
    fun textColor(context: Context): Int = SystemBarColors.surface(context)
}
