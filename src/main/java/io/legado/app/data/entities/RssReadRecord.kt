/*
 * Read mark for one RSS entry, keyed by its record string.
 */
package io.legado.app.data.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "rssReadRecords")
class RssReadRecord(
    @PrimaryKey
    var record: String,
    var title: String?,
    var readTime: Long?
)
