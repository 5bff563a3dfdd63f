/*
 * Maps a group id to its bookSort, which defaults to -1 in both column and constructor.
 */
package io.legado.app.data.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "book_groups")
class BookGroup(
    @PrimaryKey
    var groupId: Long,
    @ColumnInfo(defaultValue = "-1")
    var bookSort: Int = -1
)
