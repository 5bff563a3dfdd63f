package io.legado.app.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import java.io.File

object ClipboardUtils {
    @JvmStatic
    fun copyToClipboard(context: Context, text: String?) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // A null text is copied as an empty string; the clip has no label.
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text ?: ""))
    }

    /** Where book caches live: the app's external files folder, or its files folder without one. */
    @JvmStatic
    fun cacheRoot(context: Context): File = context.getExternalFilesDir(null) ?: context.filesDir

    @JvmStatic
    fun childDir(parent: File, name: String): File = File(parent, name)

    @JvmStatic
    fun getChildFile(parent: File, name: String): File = File(parent, name)

    @JvmStatic
    fun getEpubParentDir(context: Context): File = cacheRoot(context)

    /** Logs and temporary files: the external cache folder, or the cache folder without one. */
    @JvmStatic
    fun getLogParentDir(context: Context): File = context.externalCacheDir ?: context.cacheDir

    @JvmStatic
    fun formatSize(size: Long): String {
        // Zero and negative sizes return here, before log10 is taken of them.
        if (size <= 0) return "0 B"
        val units = arrayOf("B", "KB", "MB", "GB", "TB")
        // The power of 1024 at or below the size, capped at TB: 1536 gives group 1, so "1.50 KB".
        val group = (Math.log10(size.toDouble()) / Math.log10(1024.0)).toInt().coerceAtMost(units.size - 1)
        return String.format(java.util.Locale.ROOT, "%.2f %s", size / Math.pow(1024.0, group.toDouble()), units[group])
    }
}
