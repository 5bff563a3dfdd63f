package io.legado.app.constant

import androidx.core.content.pm.PackageInfoCompat
import splitties.init.appCtx

object AppConst {

    /** This install's version, as the package manager reports it. */
    val appInfo: AppInfo by lazy {
        // Read on first access to appInfo, so appCtx must already be set by then.
        val info = appCtx.packageManager.getPackageInfo(appCtx.packageName, 0)
        // The version name can be null and then becomes empty; the version code keeps its full
        // Long width.
        AppInfo(PackageInfoCompat.getLongVersionCode(info), info.versionName.orEmpty())
    }

    data class AppInfo(val versionCode: Long, val versionName: String)
}
