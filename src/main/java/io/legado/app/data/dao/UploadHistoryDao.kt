/*
 * Logs uploads and sums them for display; the listing joins each upload to its rule's summary.
 */
package io.legado.app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import io.legado.app.data.entities.UploadHistory
import io.legado.app.data.entities.UploadHistoryWithRule
import kotlinx.coroutines.flow.Flow

@Dao
interface UploadHistoryDao {

    /**
     * The left join keeps uploads whose rule was deleted, with a null summary; newest first.
     */
    @Query(
        """select uploadHistory.*, directLinkUploadRule.summary as ruleSummary
        from uploadHistory left join directLinkUploadRule on directLinkUploadRule.id = uploadHistory.ruleId
        order by uploadHistory.uploadTime desc"""
    )
    fun flowAllWithRule(): Flow<List<UploadHistoryWithRule>>

    @Query("select count(*) from uploadHistory")
    suspend fun getCount(): Int

    @Query("select count(*) from uploadHistory where success = 1")
    suspend fun getSuccessCount(): Int

    /**
     * SUM over no rows is null, so an empty history gives null rather than 0.
     */
    @Query("select sum(fileSize) from uploadHistory")
    suspend fun getTotalUploadSize(): Long?

    /**
     * Returns the number of deleted rows.
     */
    @Query("delete from uploadHistory")
    suspend fun deleteAll(): Int

    /**
     * With id 0, Room assigns a new id, so each call adds one row.
     */
    @Insert
    suspend fun insert(history: UploadHistory)

    @Query("delete from uploadHistory where id = :id")
    suspend fun delete(id: Long)

}
