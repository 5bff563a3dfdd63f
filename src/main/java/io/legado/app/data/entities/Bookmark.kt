/*
 * Bookmark row keyed by its time alone; equal times share one row.
 */
package io.legado.app.data.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "bookmarks")
class Bookmark(
    @PrimaryKey
    var time: Long
)
