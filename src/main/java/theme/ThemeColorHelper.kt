package theme

import android.content.Context
import android.graphics.Color
import androidx.fragment.app.Fragment
import io.legado.app.help.config.AppConfig

object ThemeColorHelper {
    /**
     * Read at each call, so callers follow a night theme switch at once.
     */
    fun getBackgroundColor(context: Context): Int =
        if (AppConfig.isNightTheme) 0xFF212121.toInt() else 0xFFFAFAFA.toInt()

    /** The colours of a refresh indicator: the community's accent. */
    fun colorScheme(context: Context): Int = androidx.core.content.ContextCompat.getColor(context, io.legado.app.R.color.community_primary)
    fun primaryColor(context: Context): Int = SystemBarColors.primary(context)

    fun accentColor(context: Context): Int = SystemBarColors.secondary(context)

    /** The text color on the page's background. */
    fun textColor(context: Context): Int = SystemBarColors.surface(context)
    /**
     * requireContext throws when the fragment is not attached.
     */
    fun primaryColor(fragment: Fragment): Int = SystemBarColors.primary(fragment.requireContext())

    /** The panels' colour: the background. */
    fun getThemeColor(context: Context): Int = getBackgroundColor(context)

    /**
     * Same value as accentColor.
     */
    fun getAccentColor(context: Context): Int = SystemBarColors.secondary(context)

    /** Text on a light panel is dark, on a dark panel light. */
    fun getPrimaryTextColor(context: Context, isLight: Boolean): Int =
        if (isLight) 0xDE000000.toInt() else Color.WHITE

    /**
     * Dimmer than primary text: black at alpha 0x8A (54%) or white at 0xB3 (70%).
     */
    fun getSecondaryTextColor(context: Context, isLight: Boolean): Int =
        if (isLight) 0x8A000000.toInt() else 0xB3FFFFFF.toInt()
}
