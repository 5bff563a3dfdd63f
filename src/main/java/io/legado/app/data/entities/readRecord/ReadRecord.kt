package io.legado.app.data.entities.readRecord

import androidx.room.Entity

@Entity(tableName = "readRecord", primaryKeys = ["deviceId", "bookName", "bookAuthor"])
data class ReadRecord(
    val deviceId: String,
    val bookName: String,
    val bookAuthor: String
)
