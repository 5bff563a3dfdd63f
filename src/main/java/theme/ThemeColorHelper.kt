package theme

import android.content.Context
import io.legado.app.help.config.AppConfig

object ThemeColorHelper {
    fun getBackgroundColor(context: Context): Int =
        if (AppConfig.isNightTheme) 0xFF212121.toInt() else 0xFFFAFAFA.toInt()
}
