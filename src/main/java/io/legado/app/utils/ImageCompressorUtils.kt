package io.legado.app.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import java.io.File

/** Makes a smaller JPEG copy of a picked picture for upload. */
object ImageCompressorUtils {

    /** The compressed copy in the cache folder; [delete] removes it once it is sent. */
    class CompressedImage(val file: File) {
        fun delete() = file.delete()
    }

    /**
     * The picture at [uri] scaled so its longer side is at most [maxSide] pixels and written as a
     * JPEG of [quality]; null when it cannot be read or decoded.
     */
    fun createCompressedImageFile(context: Context, uri: Uri, maxSide: Int, quality: Int): CompressedImage? {
        val source = runCatching {
            // A uri that cannot be opened, an undecodable picture or any thrown error gives null.
            context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
        }.getOrNull() ?: return null
        // Never enlarges: 4000×3000 with maxSide 1600 gets scale 0.4, so 1600×1200.
        val scale = minOf(1f, maxSide.toFloat() / maxOf(source.width, source.height))
        val bitmap = if (scale < 1f) {
            // Each side is kept at least 1px, so a very thin picture still scales.
            Bitmap.createScaledBitmap(
                source, maxOf(1, (source.width * scale).toInt()), maxOf(1, (source.height * scale).toInt()), true
            )
        } else {
            source
        }
        val file = File(context.cacheDir, "compressed_${System.currentTimeMillis()}.jpg")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, quality, it) }
        return CompressedImage(file)
    }
}
