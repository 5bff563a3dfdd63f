/*
 * Replace rule row keyed by id; its group feeds ReplaceRuleDao.allGroups, and timeoutMillisecond
 * defaults to 3000 in the column.
 */
package io.legado.app.data.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "replace_rules")
class ReplaceRule(
    @PrimaryKey
    var id: Long,
    var group: String?,
    @ColumnInfo(defaultValue = "3000")
    var timeoutMillisecond: Long,
    var excludeScope: String?
)
