package io.legado.app.data.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A value a source keeps at run time. The deadline is a time in milliseconds; 0 means it does not
 * expire.
 */
@Entity(tableName = "caches")
class Cache(
    @PrimaryKey
    var key: String,
    var value: String?,
    var deadline: Long
)
