/*
 * TxtTocRule row keyed by id, with an optional example string.
 */
package io.legado.app.data.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "txtTocRules")
class TxtTocRule(
    @PrimaryKey
    var id: Long,
    var example: String?
)
