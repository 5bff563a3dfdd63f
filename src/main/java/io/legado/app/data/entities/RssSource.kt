/*
 * RSS source row keyed by its url, with per-source script and cookie settings. displayNameGroup
 * joins name and group: name News with group Daily gives News (Daily), while a blank or null group
 * gives News.
 */
package io.legado.app.data.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "rssSources")
class RssSource(
    @PrimaryKey
    var sourceUrl: String,
    var sourceName: String,
    var sourceGroup: String?,
    @ColumnInfo(defaultValue = "0")
    var enabledCookieJar: Boolean?,
    var variableComment: String?,
    var injectJs: String?,
    var shouldOverrideUrlLoading: String?
) {

    /**
     * The name, followed by the group in parentheses when there is one.
     */
    val displayNameGroup: String
        get() = if (sourceGroup.isNullOrBlank()) sourceName else "$sourceName ($sourceGroup)"
}
