/*
 * Drives the cover gallery screen through its Compose tree and checks the database and the files
 * behind it. png makes a small image in one colour, and zip writes named entries into a file in
 * the cache directory. pick presses a button and answers the document request it starts with a
 * file Uri. The first test takes groups through add, set default, export, import, search and
 * delete. The second checks that a zip without images adds no group.
 */
package io.legado.app.ui.config.covergallery

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import io.legado.app.data.appDb
import io.legado.app.ui.ComposeTree
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import splitties.init.appCtx
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.concurrent.TimeUnit
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import java.util.zip.ZipOutputStream

@RunWith(RobolectricTestRunner::class)
class CoverGalleryActivityTest {

    /**
     * JUnit makes a new instance for each test, so each test gets a freshly set up activity and
     * tree.
     */
    private val activity = Robolectric.buildActivity(CoverGalleryActivity::class.java).setup().get()
    private val screen = ComposeTree(activity, layOut = true)

    /**
     * Encodes a 4 by 6 bitmap filled with one colour as a PNG at full quality.
     */
    private fun png(color: Int): ByteArray = ByteArrayOutputStream().also {
        Bitmap.createBitmap(4, 6, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }.compress(Bitmap.CompressFormat.PNG, 100, it)
    }.toByteArray()

    private fun zip(name: String, entries: Map<String, ByteArray>): File = File(appCtx.cacheDir, name).also { file ->
        ZipOutputStream(file.outputStream()).use { out ->
            entries.forEach { (entry, bytes) -> out.putNextEntry(ZipEntry(entry)); out.write(bytes); out.closeEntry() }
        }
    }

    /** Answers the document picker that [button] opened with [file]. */
    private fun pick(button: String, file: File) {
        screen.click(button)
        // receiveResult matches the pending request by its intent, so the intent must be the one
        // the button has just started.
        val request = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }

    /** Lets the work on other threads finish, and the frames it asks for run, until [part] shows. */
    private fun waitFor(part: String, shown: Boolean = true): String =
        screen.waitFor(part, shown).also { assertTrue(it, (part in it) == shown) }

    @Test
    fun addsGroupAndImageSetsDefaultExportsImportsAndSearches() {
        screen.click("添加分组")
        screen.type("分组名称", "风景")
        screen.click("OK")
        waitFor("0 张图片")

        pick("添加图片", File(appCtx.cacheDir, "sky.png").apply { writeBytes(png(Color.BLUE)) })
        waitFor("1 张图片")

        screen.click("更多")
        screen.click("设为默认")
        waitFor("默认 · 随机")
        assertEquals("风景", appDb.coverGalleryDao.getDefaultGroupWithImages()?.group?.name)

        screen.click("更多")
        screen.click("导出为zip")
        // The message ends in the file path, so it is cut at ".zip" and the extension added back.
        // With one image added, the archive holds one entry.
        val exported = waitFor("已导出到 ").substringAfter("已导出到 ").substringBefore(".zip") + ".zip"
        assertEquals(1, ZipFile(exported).use { it.size() })
        screen.click("确定")

        // Of the three entries, a.png and the nested dir/b.jpg count as images and readme.txt does
        // not. The expected message therefore gives 2, and it names the group after the zip file.
        pick("导入zip", zip("人物.zip", mapOf("a.png" to png(Color.RED), "dir/b.jpg" to png(Color.GREEN), "readme.txt" to "x".toByteArray())))
        waitFor("已导入“人物”，共 2 张图片")
        screen.click("确定")
        waitFor("2 张图片")

        screen.click("搜索")
        screen.type("搜索分组", "人物")
        // Only groups matching the filter stay listed, so "风景" leaves the screen.
        waitFor("风景", shown = false)

        screen.click("更多")
        screen.click("删除分组")
        screen.click("删除")
        // The deletion is not visible at once, so this polls up to 100 times. Each round sleeps 50
        // ms and advances the main looper, giving about 5 s, until only one group is left.
        repeat(100) { if (appDb.coverGalleryDao.allGroups.size > 1) Thread.sleep(50).also { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS) } }
        assertEquals(listOf("风景"), appDb.coverGalleryDao.allGroups.map { it.name })
        // Before deleting there were 1 + 2 images; the deleted group's two go with it, leaving the
        // single sky image.
        assertEquals(1, appDb.coverGalleryDao.allImages.size)
    }

    @Test
    fun zipWithoutImagesAddsNoGroup() {
        pick("导入zip", zip("空.zip", mapOf("notes.txt" to "no pictures".toByteArray())))
        // Waits up to about five seconds for any toast, because the import outcome comes later.
        repeat(100) { if (ShadowToast.getTextOfLatestToast() == null) Thread.sleep(50).also { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS) } }
        assertEquals("zip中没有图片", ShadowToast.getTextOfLatestToast())
        assertTrue(appDb.coverGalleryDao.allGroups.isEmpty())
        // Neither a success dialog nor a failure dialog appears; the toast is the only feedback.
        assertFalse(screen.texts(), "导入失败" in screen.texts() || "导入成功" in screen.texts())
    }
}
