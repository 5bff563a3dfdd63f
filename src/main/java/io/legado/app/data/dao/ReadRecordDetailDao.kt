/*
 * Reads every per-day reading row, across all devices and books.
 */
package io.legado.app.data.dao

import androidx.room.Dao
import androidx.room.Query
import io.legado.app.data.entities.readRecord.ReadRecordDetail

@Dao
interface ReadRecordDetailDao {

    @get:Query("select * from readRecordDetail")
    val all: List<ReadRecordDetail>

}
