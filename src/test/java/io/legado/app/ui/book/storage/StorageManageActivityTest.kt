/*
 * Tests StorageManageActivity's sizing and clearing against caches built by hand: two chapter
 * files in a book's folder under book_cache, an ACache file under cacheDir, and a row in the
 * caches table. freshSizes invalidates StorageSizeCache before each test, so sizes measured in
 * another test are not reused. Because sizing and clearing finish in the background, every check
 * of the screen goes through waitUntilShown.
 */
package io.legado.app.ui.book.storage

import io.legado.app.data.appDb
import io.legado.app.data.entities.Book
import io.legado.app.help.storage.StorageSizeCache
import io.legado.app.ui.ComposeTree
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import splitties.init.appCtx
import java.io.File
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class StorageManageActivityTest {

    @Before
    fun freshSizes() = StorageSizeCache.invalidate()

    private fun open() = ComposeTree(Robolectric.buildActivity(StorageManageActivity::class.java).setup().get())

    /** Sizing and clearing run off the main thread: lets them finish until [text] shows. */
    private fun ComposeTree.waitUntilShown(text: String) {
        // waitFor returns the screen text after waiting. If the text still is not there, the test
        // fails with the whole screen text.
        if (text !in waitFor(text)) error("no '$text' in:\n${texts()} ")
    }

    @Test
    fun sizesExpandsAndClearsOneItemThenAll() {
        val book = Book("https://example.org/b/1", "测试书", "作者", 0L)
        val db = appDb.openHelper.writableDatabase
        // Raw SQL fills only the columns the screen needs to list this book by name.
        db.execSQL("insert into books (bookUrl, name, author, durChapterTime) values (?, ?, ?, ?)", arrayOf<Any>(book.bookUrl, book.name, book.author, 0L))
        // Uses the external files dir when there is one, otherwise filesDir, and names the folder
        // with book.getFolderName().
        val folder = File(appCtx.getExternalFilesDir(null) ?: appCtx.filesDir, "book_cache/" + book.getFolderName())
        folder.mkdirs()
        File(folder, "1.nb").writeBytes(ByteArray(2048))
        // The two files total 2048 + 1024 = 3072 bytes = 3.00 KB, counted as 2 chapters.
        File(folder, "2.nb").writeBytes(ByteArray(1024))
        File(appCtx.cacheDir, "ACache").apply { mkdirs() }.resolve("v_key").writeBytes(ByteArray(512))
        // This ACache file and caches row exist only for the clean-all step, which must remove
        // both.
        db.execSQL("insert into caches (`key`, value, deadline) values (?, ?, ?)", arrayOf<Any>("v_source_a", "value", 0L))

        val screen = open()
        screen.waitUntilShown("1本")
        assertTrue(screen.texts(), "3.00 KB" in screen.texts())

        screen.click("书籍缓存")
        screen.waitUntilShown("测试书")
        assertTrue(screen.texts(), "2章" in screen.texts())

        // Clears only this book. After confirming, the count drops to 0本 and the book's folder is
        // deleted.
        screen.click("清理测试书")
        screen.click("确定")
        screen.waitUntilShown("0本")
        assertFalse(folder.exists())

        screen.click("一键清理")
        screen.click("确定")
        // File deletion may lag behind the screen, so it polls up to 200 × 20 ms = 4 s, idling the
        // screen between polls.
        repeat(200) { if (File(appCtx.cacheDir, "ACache/v_key").exists()) Thread.sleep(20).also { screen.idle() } }
        screen.waitUntilShown("书籍缓存 0本 0 B")
        assertTrue(appDb.cacheDao.allRuntimeSourceCaches.isEmpty())
        assertFalse(File(appCtx.cacheDir, "ACache/v_key").exists())
    }

    @Test
    fun clearingAnEmptyCacheLeavesItEmpty() {
        val screen = open()
        screen.waitUntilShown("书籍缓存 0本 0 B")
        screen.click("清理书籍缓存")
        assertTrue(screen.texts(), "确定清理「书籍缓存」吗？" in screen.texts())
        screen.click("确定")
        screen.waitUntilShown("书籍缓存 0本 0 B")
        // Clearing a cache that is already empty must not report a failure.
        assertFalse(screen.texts(), "清理失败" in screen.texts())
        assertTrue(screen.texts(), "一键清理" in screen.texts())

        // Written after the screen has measured. The refresh must re-measure to show the 1024
        // bytes as 1.00 KB.
        File(appCtx.cacheDir, "ACache").apply { mkdirs() }.resolve("v_new").writeBytes(ByteArray(1024))
        screen.click("刷新")
        screen.waitUntilShown("1.00 KB")
        assertTrue(screen.texts(), "1 项缓存" in screen.texts())
    }
}
