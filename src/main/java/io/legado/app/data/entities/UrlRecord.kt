/*
 * One logged request: url, domain, method, response code, error and timing. UrlRecordDao filters
 * on these columns and counts a 2xx or 3xx code without an error as success.
 */
package io.legado.app.data.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "urlRecord")
data class UrlRecord(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val url: String,
    val domain: String,
    val method: String,
    val responseCode: Int,
    val errorMsg: String?,
    val duration: Long,
    val timestamp: Long,
    val sourceName: String?
)
