/*
 * Sets up an activity's light or dark theme, system bar colors, optional background image and
 * Compose content. applyActivityTheme picks the view theme. setThemedContent colors the status and
 * navigation bars, loads a background image sized to the window and passes it to
 * LegadoThemeWithBackground, which nests LegadoBackgroundBox inside LegadoTheme. For an
 * AppCompatActivity it also attaches a floating aloud popup driven by the "aloud_state" event.
 */
package app.ui.common

import android.graphics.drawable.Drawable
import android.os.Build
import android.util.DisplayMetrics
import android.view.ViewGroup

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.layout.ContentScale
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.drawable.toBitmap

import io.legado.app.R
import io.legado.app.constant.ThemeMode
import io.legado.app.help.config.AppConfig
import io.legado.app.help.config.ThemeConfig
import io.legado.app.ui.widget.FloatingPopup
import io.legado.app.utils.StatusBarHelper
import io.legado.app.utils.observeEvent
import theme.SystemBarColors
import theme.ThemeColorHelper

/**
 * Box draws its children in order, so the image is at the bottom, the tint above it and content on
 * top.
 */
@Composable
fun LegadoBackgroundBox(
    backgroundDrawable: Drawable?,
    modifier: Modifier = Modifier,
    backgroundColor: Color = MaterialTheme.colorScheme.background,
    overlayAlpha: Float? = null,
    content: @Composable () -> Unit
) {
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        if (backgroundDrawable != null) {
            // An explicit overlayAlpha wins; otherwise a light background (luminance above 0.5,
            // e.g. white at 1.0) gets a 0.1 tint and a darker one gets 0.18.
            val alpha = overlayAlpha ?: if (backgroundColor.luminance() > 0.5f) 0.1f else 0.18f
            val bgBmp = backgroundDrawable.toBitmap().asImageBitmap()
            Image(
                bitmap = bgBmp,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
            // 加上一层半透明的蒙版
            Box(
                modifier = Modifier.fillMaxSize()
                    .background(backgroundColor.copy(alpha = alpha))
            )
        } else {
            Box(modifier = Modifier.fillMaxSize().background(backgroundColor))
        }
        content()
    }
}

@Composable
fun LegadoThemeWithBackground(
    backgroundDrawable: Drawable?,
    content: @Composable () -> Unit
) {
    // backgroundColor keeps its default, so MaterialTheme.colorScheme.background is read inside
    // the LegadoTheme scope.
    LegadoTheme {
        LegadoBackgroundBox(
            backgroundDrawable = backgroundDrawable,
            overlayAlpha = null,
            content = content
        )
    }
}

fun ComponentActivity.applyActivityTheme() {
    // Dark and Light map straight to their styles; any other mode follows the background color,
    // e.g. white (luminance 1.0) gives AppTheme_Light and grey 0x808080 (about 0.22) gives
    // AppTheme_Dark.
    when (ThemeConfig.theme) {
        ThemeMode.Dark -> setTheme(R.style.AppTheme_Dark)
        ThemeMode.Light -> setTheme(R.style.AppTheme_Light)
        else -> {
            if (ColorUtils.calculateLuminance(ThemeColorHelper.getBackgroundColor(this)) >= 0.5)
                setTheme(R.style.AppTheme_Light)
            else
                setTheme(R.style.AppTheme_Dark)
        }
    }
}

fun ComponentActivity.setThemedContent(content: @Composable () -> Unit) {
    StatusBarHelper.prepareSystemBars(this)
    val isTransparent = AppConfig.isTransparentStatusBar
    StatusBarHelper.setStatusBarColor(this, SystemBarColors.getStatusBarColor(this, isTransparent), isTransparent, true)
    if (AppConfig.immNavigationBar) StatusBarHelper.setNavigationBarColor(this, SystemBarColors.getNavigationBarColor(this))
    else {
        // 导航栏颜色的明度降低 10%，保留透明度
        val navigationBarColor = SystemBarColors.getNavigationBarColor(this)
        val alpha = android.graphics.Color.alpha(navigationBarColor)
        val hsv = FloatArray(3)
        android.graphics.Color.colorToHSV(navigationBarColor, hsv)
        // Scaling the HSV value by 0.9 darkens the color, e.g. 0.50 becomes 0.45, while hue and
        // saturation stay the same.
        hsv[2] *= 0.9f
        // HSVToColor returns an opaque color, so its alpha is masked off and the original alpha is
        // restored; adding acts as a bitwise or because the shifted alpha and the 24 color bits
        // never overlap, even when the shift makes the Int negative.
        StatusBarHelper.setNavigationBarColor(this, (alpha shl 24) + (0xffffff and android.graphics.Color.HSVToColor(hsv)))
    }
    
    // Any exception while measuring or loading leaves backgroundDrawable null, so the page falls
    // back to a plain background color.
    val backgroundDrawable = try {
        val metrics = DisplayMetrics()
        // From Android R the window's current bounds give the size; older versions fill metrics
        // from the default display.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = windowManager.currentWindowMetrics
            metrics.widthPixels = windowMetrics.bounds.width()
            metrics.heightPixels = windowMetrics.bounds.height()
        } else {
            @Suppress("DEPRECATION")
            windowManager.defaultDisplay.getMetrics(metrics)
        }
        ThemeConfig.getBgImage(this, metrics)
    } catch (e: Exception) {
        null
    }

    enableEdgeToEdge()
    setContent {
        LegadoThemeWithBackground(
            backgroundDrawable = backgroundDrawable,
        ) {
            content()
        }
    }
    // Activities that are not AppCompatActivity return here and get no floating popup.
    val activity = this as? AppCompatActivity ?: return
    activity.also { searchActivity ->
            // 悬浮朗读
            val floatingHelper = AloudFloatingHelper(searchActivity)
            val rootView = searchActivity.findViewById<ViewGroup>(android.R.id.content)
            // The popup is created only when the content root is found; the event and lifecycle
            // observers are registered either way.
            if (rootView != null) {
                floatingHelper.floatingPopup = FloatingPopup(searchActivity, floatingHelper.popupListener, rootView)
            }
            searchActivity.observeEvent<Int>("aloud_state") { aloudState ->
                floatingHelper.updateAloudState(aloudState)
            }
            searchActivity.lifecycle.addObserver(floatingHelper)
        }
}
