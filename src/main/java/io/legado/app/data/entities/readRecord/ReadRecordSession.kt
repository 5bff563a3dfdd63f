package io.legado.app.data.entities.readRecord

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** One sitting of reading a book: from startTime to endTime (epoch ms). */
@Entity(tableName = "readRecordSession")
data class ReadRecordSession(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val deviceId: String,
    val bookName: String,
    val bookAuthor: String,
    @ColumnInfo(defaultValue = "0")
    val startTime: Long = 0,
    @ColumnInfo(defaultValue = "0")
    val endTime: Long = 0,
    @ColumnInfo(defaultValue = "0")
    val words: Long = 0
)
