package io.legado.app.data.entities.readRecord

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * One book's reading on one device on one day (date as yyyy-MM-dd).
 */
@Entity(tableName = "readRecordDetail", primaryKeys = ["deviceId", "bookName", "bookAuthor", "date"])
data class ReadRecordDetail(
    val deviceId: String,
    val bookName: String,
    val bookAuthor: String,
    val date: String,
    @ColumnInfo(defaultValue = "0")
    val readTime: Long = 0,
    @ColumnInfo(defaultValue = "0")
    val readWords: Long = 0
)
