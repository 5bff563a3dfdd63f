/*
 * Reads all TxtTocRule rows in one synchronous query.
 */
package io.legado.app.data.dao

import androidx.room.Dao
import androidx.room.Query
import io.legado.app.data.entities.TxtTocRule

@Dao
interface TxtTocRuleDao {

    @get:Query("select * from txtTocRules")
    val all: List<TxtTocRule>
}
