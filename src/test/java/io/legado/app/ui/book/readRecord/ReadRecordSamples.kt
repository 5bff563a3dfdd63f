package io.legado.app.ui.book.readRecord

import io.legado.app.data.appDb
import io.legado.app.data.entities.readRecord.ReadRecord
import io.legado.app.data.entities.readRecord.ReadRecordDetail
import io.legado.app.data.entities.readRecord.ReadRecordSession
import java.time.LocalDate
import java.time.ZoneId

/**
 * Reading records made through the DAO, as the reader would leave them: two devices, three books
 * (two of them of the same name), sessions today, yesterday and days before. The start command
 * runs it with START_SEED=io.legado.app.ui.book.readRecord.ReadRecordSamples.
 */
class ReadRecordSamples : Runnable {

    override fun run() {
        val dao = appDb.readRecordDao
        // Each entry is device, book name and author, then sittings as (days ago, start minute to
        // end minute). For example, 9 * 60 to 9 * 60 + 45 is 09:00 to 09:45, which is 45 minutes.
        val books = listOf(
            Triple("本机", "三体", "刘慈欣") to listOf(0 to (9 * 60 to 9 * 60 + 45), 0 to (20 * 60 to 20 * 60 + 30), 1 to (21 * 60 to 22 * 60 + 10)),
            Triple("本机", "三体", "刘慈欣著") to listOf(3 to (10 * 60 to 10 * 60 + 20)),
            Triple("平板", "活着", "余华") to listOf(2 to (14 * 60 to 15 * 60 + 30)),
        )
        books.forEach { (key, sittings) ->
            val sessions = sittings.map { (daysAgo, span) ->
                ReadRecordSession(0, key.first, key.second, key.third, at(daysAgo, span.first), at(daysAgo, span.second), 3000)
            }
            dao.insertSession(*sessions.toTypedArray())
            // One detail per calendar day in the system zone. The first book's two sittings today
            // add up to 45 + 30 = 75 minutes, stored as 4,500,000 ms.
            sessions.groupBy { day(it.startTime) }.forEach { (date, list) ->
                dao.insertDetail(ReadRecordDetail(key.first, key.second, key.third, date, list.sumOf { it.endTime - it.startTime }, list.sumOf { it.words }))
            }
            // Total time over all days, with the latest session end as the last read time.
            dao.insert(ReadRecord(key.first, key.second, key.third, sessions.sumOf { it.endTime - it.startTime }, sessions.maxOf { it.endTime }))
        }
        // Puts on the shelf a book whose name and author match the first record. "or replace" lets
        // a rerun overwrite the row instead of failing on a unique clash.
        appDb.openHelper.writableDatabase.execSQL(
            "insert or replace into books (bookUrl, name, author, durChapterTime, durChapterTitle) values (?, ?, ?, ?, ?)",
            arrayOf<Any>("https://example.org/santi", "三体", "刘慈欣", 0L, "第十二章 红岸之一")
        )
    }

    companion object {
        /** Empties the reading record tables and the shelf. */
        fun clear() = listOf("readRecord", "readRecordDetail", "readRecordSession", "books").forEach {
            appDb.openHelper.writableDatabase.execSQL("delete from $it")
        }

        /** Epoch ms of [minute] minutes into the day [daysAgo] days before today. */
        fun at(daysAgo: Int, minute: Int): Long =
            LocalDate.now().minusDays(daysAgo.toLong()).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli() + minute * 60_000L

        /**
         * Gives the ISO day, such as 2024-01-31, in the same zone as at(), so sessions group by
         * the local date.
         */
        fun day(time: Long): String =
            java.time.Instant.ofEpochMilli(time).atZone(ZoneId.systemDefault()).toLocalDate().toString()
    }
}
