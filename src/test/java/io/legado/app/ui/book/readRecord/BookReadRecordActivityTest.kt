/*
 * Opens the record screen of one book, 三体 by 刘慈欣, over the sample records and reads all of its
 * text through ComposeTree. The header totals, each day's total and each session's time range are
 * found in the text after the day label that day() makes. layOut is set so that every lazy row is
 * laid out before the text is read.
 */
package io.legado.app.ui.book.readRecord

import android.content.Intent
import io.legado.app.ui.ComposeTree
import io.legado.app.ui.book.readRecord.ReadRecordSamples.Companion.day
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import splitties.init.appCtx

@RunWith(RobolectricTestRunner::class)
class BookReadRecordActivityTest {

    @Test
    fun showsOneBooksSessionsByDayWithDailyTotals() {
        ReadRecordSamples.clear()
        ReadRecordSamples().run()
        val intent = Intent(appCtx, BookReadRecordActivity::class.java).putExtra("bookName", "三体").putExtra("bookAuthor", "刘慈欣")
        val screen = ComposeTree(Robolectric.buildActivity(BookReadRecordActivity::class.java, intent).setup().get(), layOut = true)

        val texts = screen.waitFor("累计阅读")
        assertTrue(texts, "累计阅读 2小时25分钟 · 2 天 · 3 次" in texts)
        // Today's sessions of 45 and 30 minutes add up to the 1 hour 15 minutes that opens the
        // text after today's label.
        val today = texts.substringAfter(day(ReadRecordSamples.at(0, 0)))
        assertTrue(texts, today.trimStart().startsWith("共1小时15分钟"))
        assertTrue(texts, "09:00 - 09:45" in today && "20:00 - 20:30" in today)
        // Yesterday's single 70 minute session gives 1 hour 10 minutes; with today's 75 minutes
        // that makes the header's 2 hours 25 minutes over 2 days and 3 sessions.
        val yesterday = texts.substringAfter(day(ReadRecordSamples.at(1, 0)))
        assertTrue(texts, yesterday.trimStart().startsWith("共1小时10分钟") && "21:00 - 22:10" in yesterday)
        // The record of the same name by another author is another book.
        assertFalse(texts, "10:00 - 10:20" in texts)
    }
}
