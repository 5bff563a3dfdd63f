/*
 * Walks the read record list screen through its controls over the sample records, using
 * ComposeTree. It toggles the view mode, searches, filters by a calendar day, opens a book's
 * record and deletes a selection. The tall screen qualifier together with layOut keeps all rows in
 * the semantics tree, so text can be found without scrolling. All steps share one activity, so
 * each step starts from the state the step before it left.
 */
package io.legado.app.ui.book.readRecord

import androidx.compose.ui.semantics.SemanticsActions
import io.legado.app.data.appDb
import io.legado.app.ui.ComposeTree
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.LocalDate
import java.time.YearMonth

/** The whole record list on a tall screen, so that the lazy list holds every row at once. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class ReadRecordActivityTest {

    @Before
    fun seed() {
        // Each test starts from the same sample data, cleared and written again.
        ReadRecordSamples.clear()
        ReadRecordSamples().run()
    }

    /**
     * Waits until part appears, or with shown false vanishes, then fails with the whole screen
     * text if that did not happen.
     */
    private fun ComposeTree.seen(part: String, shown: Boolean = true): String =
        waitFor(part, shown).also { assertTrue(it, (part in it) == shown) }

    @Test
    fun switchesModesSearchesFiltersByDaySelectsAndDeletes() {
        val activity = Robolectric.buildActivity(ReadRecordActivity::class.java).setup().get()
        val screen = ComposeTree(activity, layOut = true)
        screen.seen("汇总视图")
        screen.seen("活着")

        screen.click("切换视图")
        screen.seen("时间线视图")
        screen.seen("读到：第十二章 红岸之一")
        screen.click("切换视图")
        screen.seen("最后阅读")
        screen.seen("刘慈欣著")

        screen.click("搜索")
        screen.type("搜索书籍", "活着")
        screen.seen("刘慈欣著", shown = false)
        assertTrue("余华" in screen.texts())
        screen.click("清除")
        screen.seen("刘慈欣著")

        // The day of the sitting of 活着, two days ago, shows that book alone.
        val day = LocalDate.now().minusDays(2)
        screen.click("日历")
        // Two days back can fall in the previous month, and the calendar must show that month
        // before its day can be tapped.
        if (YearMonth.from(day) != YearMonth.now()) screen.click("上个月")
        screen.click(day.toString())
        screen.seen("$day 的记录")
        screen.seen("刘慈欣", shown = false)
        screen.click("显示全部")
        screen.seen("刘慈欣著")

        // Opening a record opens its book's record screen.
        screen.click("刘慈欣著")
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(BookReadRecordActivity::class.java.name, opened.component?.className)
        assertEquals("刘慈欣著", opened.getStringExtra("bookAuthor"))

        // A long press selects; the selection is deleted after confirmation.
        screen.node("余华") { SemanticsActions.OnLongClick in it.config }.config[SemanticsActions.OnLongClick].action!!.invoke()
        screen.seen("已选择 1 项")
        screen.click("删除选中")
        screen.seen("确定要删除选中的 1 本书的阅读记录吗？")
        screen.click("删除")
        screen.seen("活着", shown = false)
        screen.seen("最后阅读")
        assertEquals(listOf("三体"), appDb.readRecordDao.all.map { it.bookName }.distinct())
        assertFalse(appDb.readRecordDao.allSessions.any { it.bookName == "活着" })
    }
}
