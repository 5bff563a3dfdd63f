/*
 * Builds a Material 3 color scheme from the configured system bar colors and the night setting,
 * then wraps the given content in MaterialTheme. The scheme is light only when night mode is off
 * and the background's luminance is at least 0.5. Surface, container and outline shades are blends
 * of the background toward white, black or the surface color, with stronger blends in the dark
 * case. All colors are re-read from AppConfig and the context on each composition.
 */
package app.ui.common

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.platform.LocalContext
import androidx.core.graphics.ColorUtils
import io.legado.app.help.config.AppConfig
import theme.ColorConstants
import theme.SystemBarColors

@Composable
fun LegadoTheme(content: @Composable () -> Unit) {
    val context = LocalContext.current
    val isNight = AppConfig.isNightTheme
    val mColor = ColorConstants.themeColor
    val mSecondary = SystemBarColors.secondary(context)
    val mAccent = SystemBarColors.primary(context)
    val mBackground = SystemBarColors.background(context)
    val mSurface = SystemBarColors.surface(context)
    val mOutline = SystemBarColors.outline(context)
    // Night mode always gives the dark scheme. Otherwise a background of luminance 0.6 yields
    // light content and one of 0.3 yields dark.
    val isLightContent = !isNight && ColorUtils.calculateLuminance(mBackground) >= 0.5
    val bgColor = Color(mBackground)
    val primaryColor = Color(mAccent)
    val tertiaryColor = Color(mSecondary)
    val surfaceColor = Color(mSurface)
    val outlineColor = Color(mOutline)
    // 各层容器色由背景色按比例混合得到
    val dynMid = lerp(bgColor, if (isLightContent) Color.White else Color.Black, if (isLightContent) 0.04f else 0.1f)
    // The light case moves only 5% and 12% toward the surface color, the dark case 14% and 24%. So
    // the outer shade stays nearer the background, and the inner, stronger blend is used for
    // outlines.
    val dynOuter = lerp(bgColor, surfaceColor, if (isLightContent) 0.05f else 0.14f)
    val dynInner = lerp(bgColor, surfaceColor, if (isLightContent) 0.12f else 0.24f)

    // In both schemes, text on primary or secondary is black when that color's luminance is at
    // least 0.5, else white. Text on background and surface uses the surface color, and only the
    // error colors and outline alpha differ.
    val scheme = if (isLightContent) {
        lightColorScheme(
            primary = primaryColor,
            onPrimary = if (ColorUtils.calculateLuminance(mAccent) >= 0.5) Color.Black else Color.White,
            secondary = tertiaryColor,
            onSecondary = if (ColorUtils.calculateLuminance(mSecondary) >= 0.5) Color.Black else Color.White,
            secondaryContainer = dynOuter,
            tertiary = tertiaryColor,
            tertiaryContainer = dynOuter,
            background = bgColor,
            onBackground = surfaceColor,
            surface = dynMid,
            onSurface = surfaceColor,
            surfaceVariant = dynOuter,
            onSurfaceVariant = outlineColor,
            error = Color(0xFFE53935),
            onError = Color.White,
            outline = dynInner,
            outlineVariant = dynInner.copy(0.75f),
        )
    } else {
        // The dark scheme's outline variant keeps 0.8 alpha against 0.75 in light mode.
        darkColorScheme(
            primary = primaryColor,
            onPrimary = if (ColorUtils.calculateLuminance(mAccent) >= 0.5) Color.Black else Color.White,
            secondary = tertiaryColor,
            onSecondary = if (ColorUtils.calculateLuminance(mSecondary) >= 0.5) Color.Black else Color.White,
            secondaryContainer = dynOuter,
            tertiary = tertiaryColor,
            tertiaryContainer = dynOuter,
            background = bgColor,
            onBackground = surfaceColor,
            surface = dynMid,
            onSurface = surfaceColor,
            surfaceVariant = dynOuter,
            onSurfaceVariant = outlineColor,
            error = Color(0xFFFF5252),
            onError = Color.Black,
            outline = dynInner,
            outlineVariant = dynInner.copy(0.8f),
        )
    }

    MaterialTheme(
        colorScheme = scheme,
    ) {
        content()
    }
}
