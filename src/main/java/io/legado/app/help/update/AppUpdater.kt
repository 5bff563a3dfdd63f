/*
 * Asks the app-info endpoint for a newer version and starts the APK download for it. checkUpdate
 * compares the remote version with the installed version name and returns an UpdateInfo only when
 * the remote one is strictly newer. downloadUpdate passes that UpdateInfo to the download manager,
 * which is set to notify and open the install page. Before each download, the FileProvider
 * authority is written to a shared config.
 */
package io.legado.app.help.update

import android.app.Activity
import com.azhon.appupdate.manager.DownloadManager
import fileprovider.FileProviderConfig
import io.legado.app.R
import io.legado.app.chacha.ChaChaApi
import io.legado.app.constant.AppConst
import versioning.VersionParser

object AppUpdater {

    /**
     *  下载 APK（内部使用 chacha 返回的 downloadUrl）
     */
    fun downloadUpdate(activity: Activity, updateInfo: UpdateInfo, forceUpdate: Boolean) {
        if (activity.isFinishing || activity.isDestroyed) return

        // ✅ 自动生成 FileProvider 名称（无需外部传入）
        val darcFileProvider = "${activity.packageName}.appUpdateFileProvider"
        // This is assigned before the manager is built, so the shared config already names this
        // package's provider when the download starts.
        FileProviderConfig.authority = darcFileProvider

        val manager = DownloadManager.Builder(activity).apply {
            smallIcon(R.drawable.ic_launcher4)

            // 强制更新
            forcedUpgrade(forceUpdate)

            apkUrl(updateInfo.downloadUrl)
            apkName(updateInfo.fileName)
            // Reports one above the installed code and clamps it to Int.MAX_VALUE because
            // versionCode is a Long; for example, 41 gives 42.
            apkVersionCode(
                (AppConst.appInfo.versionCode + 1).coerceAtMost(Int.MAX_VALUE.toLong()).toInt()
            )
            apkVersionName(updateInfo.tagName)
            apkDescription(updateInfo.updateLog)
            showNotification(true)
            showBgdToast(true)
            jumpInstallPage(true)
        }.build()

        manager.download()
    }

    /**
     * 检查是否有新版本（基于 chacha/appInfo()）
     * @return UpdateInfo if new version available, otherwise null
     */
    suspend fun checkUpdate(): UpdateInfo? {
        val info = ChaChaApi.appInfo()
        val updatesInfo = info.updates_info ?: return null

        // A missing or blank version or URL means no update is offered.
        val remoteVersion = updatesInfo.update_version?.takeIf { !it.isBlank() } ?: return null
        val updateUrl = ChaChaApi.fullResourceUrl(updatesInfo.update_url)?.takeIf { !it.isBlank() } ?: return null

        val currentVersion = AppConst.appInfo.versionName

        val remoteSegments = VersionParser.parse(remoteVersion)
        val currentSegments = VersionParser.parse(currentVersion)

        // 如果任一版本无效，不认为需要更新
        if (remoteSegments.isEmpty() || currentSegments.isEmpty()) {
            return null
        }

        // 逐段比较（自动补短段）
        val maxLen = maxOf(remoteSegments.size, currentSegments.size)
        for (i in 0 until maxLen) {
            // Segments [2,1] against [2,1,0] compare equal all the way through and return null.
            val remotePart = remoteSegments.getOrNull(i) ?: 0
            val currentPart = currentSegments.getOrNull(i) ?: 0

            if (remotePart != currentPart) {
                // The first differing segment decides the result: remote [3,0] against current
                // [2,9] returns an UpdateInfo at index 0.
                return if (remotePart > currentPart) {
                    // Falls back to a generated log when the update content is blank, and names
                    // the APK after the remote version.
                    UpdateInfo(
                        tagName = remoteVersion,
                        updateLog = updatesInfo.update_content
                            ?.takeIf { !it.isBlank() }
                            ?: "发现新版本 $remoteVersion",
                        downloadUrl = updateUrl,
                        fileName = "chachaxs_${remoteVersion}.apk"
                    )
                } else {
                    null // remote < current
                }
            }
        }

        return null // versions are equal
    }
}
