/*
 * Keeps reading statistics at three levels per device and book, matched by deviceId, bookName and
 * bookAuthor: one total record, one detail row per day and one row per sitting. Inserts replace
 * rows with the same key, and delete removes all three levels in one transaction.
 */
package io.legado.app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import io.legado.app.data.entities.readRecord.ReadRecord
import io.legado.app.data.entities.readRecord.ReadRecordDetail
import io.legado.app.data.entities.readRecord.ReadRecordSession

@Dao
interface ReadRecordDao {

    @get:Query("select * from readRecord")
    val all: List<ReadRecord>

    @get:Query("select count(*) from readRecordDetail")
    val detailsCount: Int

    @get:Query("select * from readRecordSession order by startTime desc")
    val allSessions: List<ReadRecordSession>

    /**
     * Matches name and author on every device, so the days of all devices come back together.
     */
    @Query("select * from readRecordDetail where bookName = :bookName and bookAuthor = :bookAuthor")
    fun getDetails(bookName: String, bookAuthor: String): List<ReadRecordDetail>

    /**
     * Replacing means the stored total becomes the given one: inserting readTime 500 over 300
     * leaves 500, not 800.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg record: ReadRecord)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertDetail(vararg detail: ReadRecordDetail)

    /**
     * Sessions with id 0 get a new id, so they are added rather than replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSession(vararg session: ReadRecordSession)

    @Query("delete from readRecord where deviceId = :deviceId and bookName = :bookName and bookAuthor = :bookAuthor")
    fun deleteRecord(deviceId: String, bookName: String, bookAuthor: String)

    @Query("delete from readRecordDetail where deviceId = :deviceId and bookName = :bookName and bookAuthor = :bookAuthor")
    fun deleteDetails(deviceId: String, bookName: String, bookAuthor: String)

    @Query("delete from readRecordSession where deviceId = :deviceId and bookName = :bookName and bookAuthor = :bookAuthor")
    fun deleteSessions(deviceId: String, bookName: String, bookAuthor: String)

    /** A record goes with its days and sessions. */
    @Transaction
    fun delete(record: ReadRecord) {
        // Inside the transaction, a failure in any of the three deletes rolls back the others.
        deleteRecord(record.deviceId, record.bookName, record.bookAuthor)
        deleteDetails(record.deviceId, record.bookName, record.bookAuthor)
        deleteSessions(record.deviceId, record.bookName, record.bookAuthor)
    }

    /**
     * Only sessions move; record and detail rows keep their device and author.
     */
    @Query("update readRecordSession set deviceId = :toDevice, bookAuthor = :toAuthor where deviceId = :fromDevice and bookName = :bookName and bookAuthor = :fromAuthor")
    fun moveSessions(fromDevice: String, bookName: String, fromAuthor: String, toDevice: String, toAuthor: String)

}
