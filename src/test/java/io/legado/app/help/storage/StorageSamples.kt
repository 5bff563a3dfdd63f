package io.legado.app.help.storage

import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import io.legado.app.data.appDb
import io.legado.app.data.entities.Book
import io.legado.app.data.repository.CoverGalleryRepository
import kotlinx.coroutines.runBlocking
import splitties.init.appCtx
import java.io.File

/**
 * Data of the storage screens, made as the app would leave it: a shelf book with cached chapters
 * (selected for backup), disk and TTS caches, reading styles, and a cover gallery of two groups
 * (the first the default). The start command runs it with START_SEED=io.legado.app.help.storage.StorageSamples.
 */
class StorageSamples : Runnable {

    /**
     * Writes a 60x80 single-color PNG into the cache dir and returns its file Uri for addImage to
     * take in.
     */
    private fun png(name: String, color: Int): Uri = Uri.fromFile(File(appCtx.cacheDir, name).also { file ->
        file.outputStream().use { Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
    })

    override fun run() = runBlocking<Unit> {
        val book = Book("https://example.org/santi", "三体", "刘慈欣", 0L)
        // "insert or replace" keeps a second run of the seed from failing on the existing bookUrl.
        appDb.openHelper.writableDatabase.execSQL(
            "insert or replace into books (bookUrl, name, author, durChapterTime) values (?, ?, ?, ?)", arrayOf<Any>(book.bookUrl, book.name, book.author, 0L)
        )
        File(CacheKotlinUtils.bookCacheDir(), book.getFolderName()).apply { mkdirs() }.let { folder ->
            (1..3).forEach { File(folder, "$it.nb").writeBytes(ByteArray(40_000)) }
        }
        BackupBookHelper.selectBook(book, true)
        CacheKotlinUtils.aCacheDir().apply { mkdirs() }.resolve("v_key").writeBytes(ByteArray(12_000))
        File(CacheKotlinUtils.ttsCacheDir(), "晓晓").apply { mkdirs() }.resolve("1.mp3").writeBytes(ByteArray(300_000))
        File(appCtx.filesDir, "readConfig.json").writeText("""[{"name":"白天"},{"name":"夜间"}]""")

        val gallery = CoverGalleryRepository()
        val landscape = gallery.addGroup("风景")
        gallery.addImage(appCtx, landscape, png("sky.png", Color.rgb(70, 130, 200)))
        gallery.addImage(appCtx, landscape, png("grass.png", Color.rgb(80, 160, 90)))
        // The first group becomes the default only after its two images are in; the second group
        // is added later and stays non-default.
        gallery.setDefaultGroup(landscape)
        gallery.addImage(appCtx, gallery.addGroup("人物"), png("face.png", Color.rgb(200, 120, 90)))
    }
}
