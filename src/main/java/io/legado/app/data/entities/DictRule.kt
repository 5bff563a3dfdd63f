package io.legado.app.data.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A dictionary rule. Constructor order is the column order DictRuleDao_Impl reads and binds.
 */
@Entity(tableName = "dictRules")
class DictRule(
    @PrimaryKey
    var name: String,
    var urlRule: String,
    var showRule: String,
    var enabled: Boolean,
    var sortNumber: Int
)
