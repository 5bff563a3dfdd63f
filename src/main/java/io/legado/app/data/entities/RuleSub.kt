/*
 * Rule subscription row, keyed only by its id.
 */
package io.legado.app.data.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "ruleSubs")
class RuleSub(
    @PrimaryKey
    var id: Long
)
