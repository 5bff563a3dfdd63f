package io.legado.app.data.entities.readRecord

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * One book's reading on one device: total time read (ms) and when it was last read (epoch ms).
 */
@Entity(tableName = "readRecord", primaryKeys = ["deviceId", "bookName", "bookAuthor"])
data class ReadRecord(
    val deviceId: String,
    val bookName: String,
    val bookAuthor: String,
    @ColumnInfo(defaultValue = "0")
    val readTime: Long = 0,
    @ColumnInfo(defaultValue = "0")
    val lastRead: Long = 0
)
