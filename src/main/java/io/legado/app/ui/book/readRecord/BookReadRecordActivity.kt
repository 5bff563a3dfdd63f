/*
 * Opens the read record screen for one book, named by the bookName and bookAuthor intent extras.
 * Before showing it, the activity sets its own theme, system bar colors and background image. The
 * theme is picked before super.onCreate, and the bars are colored from AppConfig. Next the
 * background image is loaded against the window size and kept in bgImage, and only then is the
 * Compose content set.
 */
package io.legado.app.ui.book.readRecord

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.DisplayMetrics
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.ColorUtils
import io.legado.app.R
import io.legado.app.constant.ThemeMode
import io.legado.app.help.config.AppConfig
import io.legado.app.help.config.ThemeConfig
import io.legado.app.utils.StatusBarHelper
import theme.SystemBarColors
import theme.ThemeColorHelper

/**
 * 书籍阅读记录Activity
 * 通过 bookName 和 bookAuthor 指定要显示的书籍
 */
class BookReadRecordActivity : AppCompatActivity() {

    /** 预先加载的背景图 */
    var bgImage: Drawable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // setTheme must run before super.onCreate so the views are built with it. Outside forced
        // dark or light mode, a background luminance of 0.5 or more picks the light theme, so
        // white at 1.0 is light and black at 0.0 is dark.
        when (ThemeConfig.theme) {
            ThemeMode.Dark -> setTheme(R.style.AppTheme_Dark)
            ThemeMode.Light -> setTheme(R.style.AppTheme_Light)
            else -> {
                if (ColorUtils.calculateLuminance(ThemeColorHelper.getBackgroundColor(this)) >= 0.5) {
                    setTheme(R.style.AppTheme_Light)
                } else {
                    setTheme(R.style.AppTheme_Dark)
                }
            }
        }
        super.onCreate(savedInstanceState)
        StatusBarHelper.prepareSystemBars(this)

        val isTransparentStatusBar = AppConfig.isTransparentStatusBar
        val statusBarColor = SystemBarColors.getStatusBarColor(this, isTransparentStatusBar)
        StatusBarHelper.setStatusBarColor(this, statusBarColor, isTransparentStatusBar, true)

        if (AppConfig.immNavigationBar) {
            StatusBarHelper.setNavigationBarColor(this, SystemBarColors.getNavigationBarColor(this))
        } else {
            // 非沉浸导航栏时将颜色亮度降低到 90%
            val navColor = SystemBarColors.getNavigationBarColor(this)
            // HSVToColor returns an opaque color, so the original alpha is taken here and put back
            // below. For example, white with alpha 0x80 has its value cut from 1.0 to 0.9 and
            // keeps alpha 0x80.
            val alpha = android.graphics.Color.alpha(navColor)
            val hsv = FloatArray(3)
            Color.colorToHSV(navColor, hsv)
            hsv[2] *= 0.9f
            StatusBarHelper.setNavigationBarColor(this, (alpha shl 24) + (0xFFFFFF and Color.HSVToColor(hsv)))
        }

        // 预先加载背景图，失败时使用null
        bgImage = try {
            val dm = DisplayMetrics().apply {
                // From API 30 the size comes from the current window bounds; older versions fill
                // the metrics from the default display.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                    val bounds = windowManager.currentWindowMetrics.bounds
                    widthPixels = bounds.width()
                    heightPixels = bounds.height()
                } else {
                    @Suppress("DEPRECATION")
                    windowManager.defaultDisplay.getMetrics(this)
                }
            }
            ThemeConfig.getBgImage(this, dm)
        } catch (e: Exception) {
            null
        }

        // 设置边到边
        enableEdgeToEdge()

        // Missing extras become empty strings instead of null.
        val bookName = intent.getStringExtra("bookName") ?: ""
        val bookAuthor = intent.getStringExtra("bookAuthor") ?: ""

        setContent {
            ReadRecordContent(
                activity = this,
                bookName = bookName,
                bookAuthor = bookAuthor
            )
        }
    }
}
