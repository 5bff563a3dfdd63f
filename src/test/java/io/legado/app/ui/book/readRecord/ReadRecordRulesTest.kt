/*
 * Tests the grouping and totalling rules of ReadRecordRepository, the merging of one record into
 * another, and the deletion of selected records through ClearRecordsTask. Each test starts from
 * empty record tables. Times come from at, called with a day offset and a minute of the day, so
 * the expected totals can be worked out in minutes.
 */
package io.legado.app.ui.book.readRecord

import io.legado.app.data.appDb
import io.legado.app.data.entities.readRecord.ReadRecord
import io.legado.app.data.entities.readRecord.ReadRecordDetail
import io.legado.app.data.entities.readRecord.ReadRecordSession
import io.legado.app.data.repository.ReadRecordRepository
import io.legado.app.ui.book.readRecord.ReadRecordSamples.Companion.at
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class ReadRecordRulesTest {

    private val dao get() = appDb.readRecordDao

    @Before
    fun empty() = ReadRecordSamples.clear()

    /**
     * Every session has 100 words, so a joined entry counts 100 words for each session in it.
     */
    private fun session(book: String, author: String, start: Long, end: Long, device: String = "本机") =
        ReadRecordSession(0, device, book, author, start, end, 100)

    @Test
    fun sessionsGroupByTheDayTheyStartAndTotalsAddSessionsNotSpans() {
        // 23:30 to 00:20 counts for the day it started.
        val late = session("三体", "刘慈欣", at(1, 23 * 60 + 30), at(0, 20))
        val morning = session("三体", "刘慈欣", at(0, 9 * 60), at(0, 9 * 60 + 30))
        val evening = session("三体", "刘慈欣", at(0, 20 * 60), at(0, 20 * 60 + 10))
        val other = session("活着", "余华", at(0, 12 * 60), at(0, 13 * 60))
        // The input is out of order; days come back newest first, and within a day the sessions
        // come latest start first.
        val days = ReadRecordRepository.groupByDay(listOf(morning, late, other, evening))
        val today = LocalDate.now().toString()
        val yesterday = LocalDate.now().minusDays(1).toString()
        assertEquals(listOf(today, yesterday), days.map { it.date })
        assertEquals(listOf(evening, other, morning), days[0].sessions)
        // Today adds 30, 10 and 60 minutes to make 100; yesterday holds all 50 minutes of the late
        // session, even though it ends today.
        assertEquals(mapOf(today to 100 * 60_000L, yesterday to 50 * 60_000L), ReadRecordRepository.dayTotals(days))
        // The key is day, book and author: 三体 today is 30 plus 10 minutes, which is 40.
        assertEquals(40 * 60_000L, ReadRecordRepository.sessionTotals(days)[Triple(today, "三体", "刘慈欣")])

        // One entry a book a day, from its first start to its last end, words added up.
        val joined = ReadRecordRepository.groupBySession(days)[0].sessions
        assertEquals(2, joined.size)
        val santi = joined.single { it.bookName == "三体" }
        assertEquals(morning.startTime to evening.endTime, santi.startTime to santi.endTime)
        assertEquals(200L, santi.words)
    }

    @Test
    fun mergeAddsTimeAndDaysAndMovesSessionsOfTheSameName() {
        val day = LocalDate.now().toString()
        // The target, 三体 by 刘慈欣 on 本机, has 60 000 and 5 000; the source, on 平板 by 刘慈欣著, has 30 000
        // and 9 000.
        dao.insert(ReadRecord("本机", "三体", "刘慈欣", 60_000, 5_000), ReadRecord("平板", "三体", "刘慈欣著", 30_000, 9_000))
        dao.insertDetail(
            ReadRecordDetail("本机", "三体", "刘慈欣", day, 60_000, 10),
            ReadRecordDetail("平板", "三体", "刘慈欣著", day, 30_000, 5),
            ReadRecordDetail("平板", "三体", "刘慈欣著", "2026-01-01", 1_000, 1),
        )
        dao.insertSession(session("三体", "刘慈欣著", 1_000, 31_000, device = "平板"))
        val target = dao.all.single { it.bookAuthor == "刘慈欣" }
        ReadRecordRepository.saveSourceRecords(target, dao.all)

        // The times add to 90 000, but the last field becomes 9 000, not the sum 14 000, and the
        // source row is gone.
        assertEquals(listOf(ReadRecord("本机", "三体", "刘慈欣", 90_000, 9_000)), dao.all)
        val details = dao.getDetails("三体", "刘慈欣").associateBy { it.date }
        // Details of the same day add up, 60 000 plus 30 000 ms and 10 plus 5 words, while the
        // source's other day moves over unchanged.
        assertEquals(90_000L to 15L, details.getValue(day).let { it.readTime to it.readWords })
        assertEquals(1_000L, details.getValue("2026-01-01").readTime)
        assertTrue(dao.getDetails("三体", "刘慈欣著").isEmpty())
        // The source's session now carries the target's device and author.
        assertEquals(listOf("本机" to "刘慈欣"), dao.allSessions.map { it.deviceId to it.bookAuthor })
    }

    @Test
    fun deletingTheSelectionTakesItsRecordsDaysAndSessionsOnly() {
        ReadRecordSamples().run()
        val model = ReadRecordViewModel()
        model.isSelectionMode.value = true
        // Selections are keyed by device, book and author; the 三体 record by 刘慈欣著 is not selected
        // and is the only one expected to stay.
        model.selectedRecords.value = listOf(Triple("本机", "三体", "刘慈欣"), Triple("平板", "活着", "余华"))
        runBlocking { ClearRecordsTask(model).invoke() }

        assertEquals(listOf("刘慈欣著"), dao.all.map { it.bookAuthor })
        assertEquals(listOf("刘慈欣著"), dao.allSessions.map { it.bookAuthor })
        assertEquals(1, dao.detailsCount)
        assertFalse(model.isSelectionMode.value)
        assertTrue(model.selectedRecords.value.isEmpty())
    }
}
