/*
 * Colours the status and navigation bars of an activity's window.
 */
package io.legado.app.utils

import android.app.Activity
import android.view.WindowManager
import androidx.core.view.WindowCompat

object StatusBarHelper {
    fun prepareSystemBars(activity: Activity) {
        // Bar colours only take effect with this flag, so call this before setting them.
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    }

    fun setStatusBarColor(activity: Activity, color: Int, isTransparent: Boolean, fullScreen: Boolean) {
        activity.window.statusBarColor = color
        // Lets content draw behind the bars; false leaves the window's earlier setting unchanged.
        if (fullScreen) WindowCompat.setDecorFitsSystemWindows(activity.window, false)
    }

    fun setNavigationBarColor(activity: Activity, color: Int) {
        activity.window.navigationBarColor = color
    }
}
