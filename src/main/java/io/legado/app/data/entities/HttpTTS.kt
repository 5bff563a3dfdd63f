/*
 * HTTP speech engine row keyed by id; enabledCookieJar defaults to 0, false, in the column.
 */
package io.legado.app.data.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "httpTTS")
class HttpTTS(
    @PrimaryKey
    var id: Long,
    var name: String?,
    var url: String?,
    @ColumnInfo(defaultValue = "0")
    var enabledCookieJar: Boolean?,
    var jsLib: String?
)
