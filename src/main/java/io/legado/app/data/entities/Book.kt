package io.legado.app.data.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "books")
class Book(
    @PrimaryKey
    var bookUrl: String,
    var name: String,
    var author: String,
    var durChapterTime: Long,
    @ColumnInfo(defaultValue = "0")
    var syncTime: Long = 0L
)
