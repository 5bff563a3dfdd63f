/*
 * Gson-mapped release record that turns its valid assets into AppReleaseInfo entries, each
 * carrying the release's prerelease flag and body.
 */
package io.legado.app.help.update

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import io.legado.app.exception.NoStackTraceException

@Keep
data class GithubRelease(
    val assets: List<Asset>?,
    val body: String,
    @SerializedName("prerelease")
    val isPreRelease: Boolean
){

    @Throws(NoStackTraceException::class)
    fun gitReleaseToAppReleaseInfo(): List<AppReleaseInfo> {
        // A release with no assets list throws instead of returning an empty list.
        if (assets == null) throw NoStackTraceException("获取新版本出错")
        return assets.filter { it.isValid() }.map { it.assetToAppReleaseInfo(isPreRelease, body) }
    }
}
