/*
 * Handles item clicks from chat dialogs for a single url. Kind 0 offers only copying the url, and
 * any other kind maps items 0, 1 and 2 to preview, copy and download. The download path builds a
 * file name, queues the url with the system DownloadManager into the public Pictures folder, and
 * reports the outcome in a toast.
 */
package io.legado.app.ui.main.community

import android.app.DownloadManager
import android.content.Context
import android.content.DialogInterface
import android.net.Uri
import android.os.Environment
import io.legado.app.utils.ClipboardUtils
import io.legado.app.utils.ToastUtils
import io.legado.app.utils.isCancellation

class ChatImageDialogListener(
    private val activity: CommunityChatActivity,
    private val url: String,
    private val kind: Int,
) : (DialogInterface, Int) -> Unit {
    override fun invoke(dialog: DialogInterface, which: Int) {
        when (kind) {
            0 -> {
                when (which) {
                    // For kind 0, any item index other than 0 does nothing.
                    0 -> {
                        ClipboardUtils.copyToClipboard(activity, url)
                        ToastUtils.show(activity, "已复制")
                    }
                }
            }
            else -> {
                when (which) {
                    0 -> activity.showImagePreview(url)
                    1 -> {
                        ClipboardUtils.copyToClipboard(activity, url)
                        ToastUtils.show(activity, "已复制链接")
                    }
                    2 -> {
                        // The extension is taken from the part before any query: "a.png?w=1" gives
                        // "png", but "h.com/img" gives "com/img" (7 chars, outside 2..5), so it
                        // falls back to "jpg", as does a url with no dot.
                        val fileName = "chacha_${System.currentTimeMillis()}.${url.substringBefore('?').substringAfterLast('.', "jpg").takeIf { it.length in 2..5 } ?: "jpg"}"
                        // DownloadManager.Request throws for urls it rejects, such as non-http
                        // schemes, so building the request sits inside runCatching along with the
                        // enqueue.
                        runCatching {
                            val request = DownloadManager.Request(Uri.parse(url))
                                .setTitle(fileName)
                                .setDescription("正在下载图片")
                                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                                .setDestinationInExternalPublicDir(Environment.DIRECTORY_PICTURES, fileName)
                                .setAllowedOverMetered(true)
                                .setAllowedOverRoaming(true)
                            (activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager).enqueue(request)
                        }.onSuccess {
                            ToastUtils.show(activity, "已开始下载")
                        }.onFailure { throwable ->
                            if (throwable.isCancellation()) {
                                return@onFailure
                            }
                            ToastUtils.show(activity, throwable.localizedMessage ?: "下载失败")
                        }
                    }
                }
            }
        }
    }
}
