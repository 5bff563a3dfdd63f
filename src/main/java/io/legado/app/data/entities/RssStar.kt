/*
 * Starred RSS article keyed by origin and link; RssStarDao deletes stars by exact group.
 */
package io.legado.app.data.entities

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(tableName = "rssStars", primaryKeys = ["origin", "link"])
class RssStar(
    var origin: String,
    var link: String,
    @ColumnInfo(defaultValue = "默认分组")
    var group: String
)
