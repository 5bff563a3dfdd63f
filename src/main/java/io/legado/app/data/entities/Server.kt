package io.legado.app.data.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A configured server. Constructor order is the column order ServerDao_Impl reads and binds; the
 * type is stored by its constant name.
 */
@Entity(tableName = "servers")
class Server(
    @PrimaryKey
    var id: Long,
    var name: String,
    var type: TYPE,
    var config: String?,
    var sortNumber: Int
) {

    /**
     * Rows hold the constant's name, so renaming or removing a constant leaves stored rows
     * unreadable.
     */
    enum class TYPE {
        WEBDAV
    }
}
