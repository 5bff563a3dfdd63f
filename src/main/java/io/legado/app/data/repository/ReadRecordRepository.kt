package io.legado.app.data.repository

import io.legado.app.data.appDb
import io.legado.app.data.entities.readRecord.ReadRecord
import io.legado.app.data.entities.readRecord.ReadRecordDetail
import io.legado.app.data.entities.readRecord.ReadRecordSession
import io.legado.app.data.entities.readRecord.ReadRecordTimelineDay
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId

/**
 * Reading records as the screens show them: the tables read through the DAO, and the rules that
 * group sessions by day and by book and add up their durations.
 */
object ReadRecordRepository {

    private val dao get() = appDb.readRecordDao

    /**
     * Lets Java callers call this on the class itself.
     */
    @JvmStatic
    fun getAllRecords(): List<ReadRecord> = dao.all

    fun getAllSessions(): List<ReadRecordSession> = dao.allSessions

    /** Title of the chapter the book is read up to, empty when it is not on the shelf. */
    fun getChapterTitle(bookName: String, bookAuthor: String): String =
        appDb.bookDao.getBook(bookName, bookAuthor)?.durChapterTitle.orEmpty()

    fun getCoverUrl(bookName: String, bookAuthor: String): String? = appDb.bookDao.getBook(bookName, bookAuthor)?.coverUrl

    fun deleteReadRecord(record: ReadRecord) = dao.delete(record)

    /**
     * Merges [sources] (books of the same name) into [target]: their time is added to it, the
     * later last-read time kept, their days added to its days and their sessions moved to it; the
     * sources are deleted.
     */
    fun saveSourceRecords(target: ReadRecord, sources: List<ReadRecord>) = appDb.runInTransaction {
        // A stored row wins over the passed target, so its saved totals are the base.
        val current = dao.all.firstOrNull { it.key == target.key } ?: target
        var merged = current
        val days = dao.getDetails(target.bookName, target.bookAuthor)
            .filter { it.deviceId == target.deviceId }.associateBy { it.date }.toMutableMap()
        // The target itself is skipped, so its time is not added twice.
        sources.filter { it.key != target.key }.forEach { source ->
            merged = merged.copy(
                readTime = merged.readTime + source.readTime,
                lastRead = maxOf(merged.lastRead, source.lastRead)
            )
            // Only the source's own device's days are taken; they are re-keyed to the target.
            dao.getDetails(source.bookName, source.bookAuthor).filter { it.deviceId == source.deviceId }.forEach {
                val day = days[it.date]
                // A day both books have is summed: 10 min and 5 min give 15 min.
                days[it.date] = ReadRecordDetail(
                    target.deviceId, target.bookName, target.bookAuthor, it.date,
                    (day?.readTime ?: 0) + it.readTime, (day?.readWords ?: 0) + it.readWords
                )
            }
            dao.moveSessions(source.deviceId, source.bookName, source.bookAuthor, target.deviceId, target.bookAuthor)
            dao.deleteRecord(source.deviceId, source.bookName, source.bookAuthor)
            dao.deleteDetails(source.deviceId, source.bookName, source.bookAuthor)
        }
        // Written once, after all sources, inside the transaction; an exception rolls back the
        // whole merge.
        dao.insert(merged)
        dao.insertDetail(*days.values.toTypedArray())
    }

    /**
     * The same three fields as the table's primary key.
     */
    private val ReadRecord.key get() = Triple(deviceId, bookName, bookAuthor)

    /**
     * A session ending before it starts counts as 0.
     */
    val ReadRecordSession.duration: Long get() = (endTime - startTime).coerceAtLeast(0)

    /**
     * Uses the device's current zone, so a session's day can change after a zone change.
     */
    fun dayOf(time: Long): LocalDate = Instant.ofEpochMilli(time).atZone(ZoneId.systemDefault()).toLocalDate()

    /** Sessions by day of their start, the latest day first, each day's sessions latest first. */
    fun groupByDay(sessions: List<ReadRecordSession>): List<ReadRecordTimelineDay> =
        sessions.sortedByDescending { it.startTime }
            .groupBy { dayOf(it.startTime).toString() }
            .map { (date, list) -> ReadRecordTimelineDay(date, list) }

    /**
     * One entry a book for each day: its sessions of that day joined into one from the first start
     * to the last end, words added up.
     */
    fun groupBySession(days: List<ReadRecordTimelineDay>): List<ReadRecordTimelineDay> = days.map { day ->
        day.copy(sessions = day.sessions.groupBy { it.bookName to it.bookAuthor }.values.map { list ->
            list.first().copy(
                startTime = list.minOf { it.startTime },
                endTime = list.maxOf { it.endTime },
                words = list.sumOf { it.words }
            )
        })
    }

    /** Time read on each day. */
    fun dayTotals(days: List<ReadRecordTimelineDay>): Map<String, Long> =
        days.associate { day -> day.date to day.sessions.sumOf { it.duration } }

    /** Time read of each book on each day, by (date, book name, author). */
    fun sessionTotals(days: List<ReadRecordTimelineDay>): Map<Triple<String, String, String>, Long> =
        days.flatMap { day -> day.sessions.map { Triple(day.date, it.bookName, it.bookAuthor) to it.duration } }
            .groupBy({ it.first }, { it.second }).mapValues { it.value.sum() }
}
