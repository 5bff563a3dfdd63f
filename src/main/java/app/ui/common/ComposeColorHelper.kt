/*
 * Derives page colors from the current MaterialTheme scheme. Each helper either returns a scheme
 * color as is or, when the background's luminance is below 0.18, moves a color part of the way
 * toward onSurface or white and sets its alpha. Every luminance-based helper uses the same 0.18
 * cutoff, so they all switch branch together.
 */
package app.ui.common

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.graphics.luminance

/*
 * Compose 页面颜色
 *
 * 按背景亮度区分亮/暗模式，给出页面各部分使用的颜色。
 */

@Composable
fun pageAccentColor(): Color {
    val primary = MaterialTheme.colorScheme.primary
    val backgroundLuminance = MaterialTheme.colorScheme.background.luminance()
    // A near-black background, e.g. luminance 0.05, takes this branch and moves primary 20% of the
    // way toward white; at 0.18 or above primary is returned unchanged.
    return if (backgroundLuminance < 0.18f) {
        lerp(primary, Color.White, 0.20f)
    } else {
        primary
    }
}

@Composable
fun pageCardContainerColor(): Color {
    return MaterialTheme.colorScheme.surfaceVariant
}

@Composable
fun pageCardElevatedContainerColor(): Color {
    val surface = MaterialTheme.colorScheme.surface
    val surfaceTint = MaterialTheme.colorScheme.onSurface
    val backgroundLuminance = MaterialTheme.colorScheme.background.luminance()
    return if (backgroundLuminance < 0.18f) {
        // On dark backgrounds the card surface is blended 6% toward onSurface to set it apart from
        // the page and stays almost opaque; light pages use surface at 0.95 alpha.
        lerp(surface, surfaceTint, 0.06f).copy(alpha = 0.98f)
    } else {
        surface.copy(alpha = 0.95f)
    }
}

@Composable
fun pageHeaderContainerColor(): Color {
    val surfaceVariant = MaterialTheme.colorScheme.surfaceVariant
    val surfaceTint = MaterialTheme.colorScheme.onSurface
    val backgroundLuminance = MaterialTheme.colorScheme.background.luminance()
    return if (backgroundLuminance < 0.18f) {
        lerp(surfaceVariant, surfaceTint, 0.08f).copy(alpha = 0.92f)
    } else {
        surfaceVariant.copy(alpha = 0.7f)
    }
}

@Composable
fun pageMutedIconTint(): Color {
    val onSurfaceVariant = MaterialTheme.colorScheme.onSurfaceVariant
    val surfaceTint = MaterialTheme.colorScheme.onSurface
    val backgroundLuminance = MaterialTheme.colorScheme.background.luminance()
    return if (backgroundLuminance < 0.18f) {
        // Muted icons get a larger 24% blend and higher alpha on dark backgrounds than the halved
        // alpha used on light ones.
        lerp(onSurfaceVariant, surfaceTint, 0.24f).copy(alpha = 0.78f)
    } else {
        onSurfaceVariant.copy(alpha = 0.5f)
    }
}

@Composable
fun pageSecondaryTextColor(): Color {
    val onSurfaceVariant = MaterialTheme.colorScheme.onSurfaceVariant
    val surfaceTint = MaterialTheme.colorScheme.onSurface
    val backgroundLuminance = MaterialTheme.colorScheme.background.luminance()
    return if (backgroundLuminance < 0.18f) {
        // Secondary text keeps full alpha in both branches; only its color shifts 32% toward
        // onSurface on dark backgrounds.
        lerp(onSurfaceVariant, surfaceTint, 0.32f)
    } else {
        onSurfaceVariant
    }
}

@Composable
fun pageSurfaceVariantColor(): Color {
    val surfaceVariant = MaterialTheme.colorScheme.surfaceVariant
    val surfaceTint = MaterialTheme.colorScheme.onSurface
    val backgroundLuminance = MaterialTheme.colorScheme.background.luminance()
    return if (backgroundLuminance < 0.18f) {
        lerp(surfaceVariant, surfaceTint, 0.08f)
    } else {
        surfaceVariant
    }
}

@Composable
fun pageTopBarContainerColor(): Color {
    return MaterialTheme.colorScheme.secondary
}

/** Text on the page's surface (the Compose debug log). */
@Composable
fun pagePrimaryTextColor(): Color = MaterialTheme.colorScheme.onSurface

/** The page's surface behind tab rows (the Compose debug log). */
@Composable
fun pageSurfaceColor(): Color = MaterialTheme.colorScheme.surface
