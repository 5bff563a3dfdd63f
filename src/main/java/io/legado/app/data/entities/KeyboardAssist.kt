package io.legado.app.data.entities

import androidx.room.Entity

/**
 * A keyboard assist entry, identified by (type, key). Constructor order is the column order
 * KeyboardAssistsDao_Impl reads and binds.
 */
@Entity(tableName = "keyboardAssists", primaryKeys = ["type", "key"])
class KeyboardAssist(
    var type: Int,
    var key: String,
    var value: String,
    var serialNo: Int
)
