/*
 * Reads replace rules and their distinct group names.
 */
package io.legado.app.data.dao

import androidx.room.Dao
import androidx.room.Query
import io.legado.app.data.entities.ReplaceRule

@Dao
interface ReplaceRuleDao {

    @get:Query("select * from replace_rules")
    val all: List<ReplaceRule>

    /**
     * Null, empty and whitespace-only groups are dropped and duplicates merged: groups b, a, ' ',
     * b give a, b.
     */
    @Query("select distinct `group` from replace_rules where `group` is not null and trim(`group`) <> '' order by `group`")
    fun allGroups(): List<String>

    companion object {

        /**
         * Comparator body: the function's result is the comparison.
         */
        @JvmStatic
        fun compareWithFunction(fn: (Any?, Any?) -> Int, left: Any?, right: Any?): Int =
            fn(left, right)
    }
}
