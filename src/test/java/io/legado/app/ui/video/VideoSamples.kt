package io.legado.app.ui.video

import android.media.MediaMetadataRetriever
import io.legado.app.data.appDb
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import splitties.init.appCtx
import java.io.File

/**
 * A video book of two local files, a 16:9 episode and an upright one, as the player's decoder (here
 * Robolectric's MediaPlayer and metadata reader) would take them. The start command runs it with
 * START_SEED=io.legado.app.ui.video.VideoSamples and `bookUrl=https://example.org/video`.
 */
class VideoSamples : Runnable {

    override fun run() {
        val db = appDb.openHelper.writableDatabase
        db.execSQL(
            "insert or replace into books (bookUrl, name, author, durChapterTime) values (?, ?, ?, 0)",
            arrayOf<Any>(BOOK_URL, "示例视频", "某人")
        )
        db.execSQL("delete from chapters where bookUrl = ?", arrayOf<Any>(BOOK_URL))
        listOf(Triple("第1集 横屏", 1920, 1080), Triple("第2集 竖屏", 1080, 1920)).forEachIndexed { i, (title, w, h) ->
            val file = File(appCtx.filesDir, "video$i.mp4").apply { writeBytes(ByteArray(1024) { it.toByte() }) }
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.path), ShadowMediaPlayer.MediaInfo(60_000, 0))
            ShadowMediaMetadataRetriever.addMetadata(file.path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "$w")
            ShadowMediaMetadataRetriever.addMetadata(file.path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "$h")
            db.execSQL(
                "insert or replace into chapters (url, bookUrl, title, `index`) values (?, ?, ?, ?)",
                arrayOf<Any>(file.path, BOOK_URL, title, i)
            )
        }
    }

    companion object {
        const val BOOK_URL = "https://example.org/video"
    }
}
