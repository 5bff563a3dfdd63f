/*
 * Seeds books, config files, preferences and book cache folders, opens the backup info dialog, and
 * reads both the adapter items and the visible texts of the laid-out rows. The tests check
 * per-item size estimates, the summary's selected and total counts, the bookshelf category, which
 * selected books count as cached, and that a view rebuilt by detach and attach gets an adapter
 * again.
 */
package io.legado.app.ui.widget.dialog

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import io.legado.app.R
import io.legado.app.base.adapter.RecyclerAdapter
import io.legado.app.data.appDb
import io.legado.app.data.entities.Book
import io.legado.app.help.config.AppConfig
import io.legado.app.help.storage.BackupBookHelper
import io.legado.app.help.storage.BackupStorageHelper
import io.legado.app.help.storage.CacheKotlinUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import splitties.init.appCtx
import java.io.File

@RunWith(RobolectricTestRunner::class)
class BackupInfoDialogTest {

    /**
     * The Book is built in memory while the same four columns go in through raw SQL; "insert or
     * replace" keeps a single row per url.
     */
    private fun book(url: String, name: String) = Book(url, name, "作者", 0L).also {
        appDb.openHelper.writableDatabase.execSQL(
            "insert or replace into books (bookUrl, name, author, durChapterTime) values (?, ?, ?, ?)", arrayOf<Any>(url, name, "作者", 0L)
        )
    }

    /** Shows the dialog and returns its rows, with the texts of the rows on screen. */
    private fun rows(): Pair<List<BackupInfoItem>, String> {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        BackupInfoDialog().show(activity.supportFragmentManager, "backupInfo")
        ShadowLooper.idleMainLooper()
        val dialog = activity.supportFragmentManager.findFragmentByTag("backupInfo") as BackupInfoDialog
        val list = dialog.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        @Suppress("UNCHECKED_CAST")
        val items = (list.adapter as RecyclerAdapter<BackupInfoItem, *>).getItems()
        // Joins the visible text views of each row with spaces and the rows with newlines, so an
        // assertion can match one whole on-screen line.
        val shown = (0 until list.childCount).joinToString("\n") { i ->
            val row = list.getChildAt(i)
            listOf(R.id.tv_icon, R.id.tv_title, R.id.tv_subtitle, R.id.tv_count, R.id.tv_size)
                .map { row.findViewById<TextView>(it)!! }.filter { it.visibility == android.view.View.VISIBLE }
                .joinToString(" ") { it.text }
        }
        return items to shown
    }

    @Test
    fun estimatesEachItemFromCountsCachesAndConfigFiles() {
        book("https://example.org/b/1", "甲")
        // 1000 one-byte characters give a 1000-byte file, which is still shown in bytes as
        // "1000.00 B".
        File(appCtx.filesDir, "readConfig.json").writeText("x".repeat(1000))
        // Turning this key off unchecks the row, so the selected count is one below the total.
        AppConfig.prefs.edit().putBoolean("backup_readConfig.json", false).commit()

        val (items, shown) = rows()
        val files = items.filterIsInstance<BackupFileRowItem>().associateBy { it.fileName }
        // The bookshelf estimate is the book count times 200 bytes.
        assertEquals(BackupStorageHelper.formatSize(appDb.bookDao.size * 200L), files.getValue("bookshelf.json").fileSize)
        assertEquals(BackupFileRowItem("readConfig.json", "阅读排版", "1000.00 B", false), files["readConfig.json"])
        val summary = items.first() as BackupSummaryItem
        assertEquals(files.size, summary.totalCount)
        assertEquals(files.size - 1, summary.selectedCount)
        assertEquals(files.size, items.count { it is BackupFileRowItem })
        // The visible text is the failure message, so a failure shows what was on screen.
        assertTrue(shown, "📦 备份数据统计 已选: ${files.size - 1}/${files.size} 项 ${summary.totalSize}" in shown)
        assertTrue(shown, items.filterIsInstance<BackupCategoryItem>().any { it.name == "书架" && it.fileCount == 6 })
    }

    @Test
    fun backupTakesTheSelectedBooksThatAreCached() {
        val cached = book("https://example.org/b/2", "乙")
        val notCached = book("https://example.org/b/3", "丙")
        // 2048 bytes in the cached book's folder appear as "2.00 KB" (2048 / 1024).
        File(CacheKotlinUtils.bookCacheDir(), cached.getFolderName()).apply { mkdirs() }.resolve("1.nb").writeBytes(ByteArray(2048))
        BackupBookHelper.selectBook(cached, true)
        BackupBookHelper.selectBook(notCached, true)

        // Both books are selected, but only the one with a cache folder is returned.
        assertEquals(listOf(cached.bookUrl), BackupBookHelper.getSelectedBooks().map { it.bookUrl })
        val files = rows().first.filterIsInstance<BackupFileRowItem>().associateBy { it.fileName }
        assertEquals("2.00 KB", files.getValue("book_cache").fileSize)
        // With one cached book, the index is estimated at 300 B.
        assertEquals("300.00 B", files.getValue("bookCacheIndex.json").fileSize)
    }

    @Test
    fun aRecreatedViewIsFilledAgain() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = BackupInfoDialog().also { it.show(activity.supportFragmentManager, "backupInfo") }
        ShadowLooper.idleMainLooper()
        // Each commitNow runs at once; detaching destroys the view and attaching creates a new
        // one, which must be given an adapter again.
        activity.supportFragmentManager.beginTransaction().detach(dialog).commitNow()
        activity.supportFragmentManager.beginTransaction().attach(dialog).commitNow()
        ShadowLooper.idleMainLooper()
        assertNotNull(dialog.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!.adapter)
    }
}
