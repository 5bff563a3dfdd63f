/*
 * Reads all RSS sources and writes them in bulk.
 */
package io.legado.app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.legado.app.data.entities.RssSource

@Dao
interface RssSourceDao {

    @get:Query("select * from rssSources")
    val all: List<RssSource>

    /**
     * REPLACE deletes a row with the same sourceUrl before inserting, so no field of the old row
     * survives.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg items: RssSource)

    companion object {

        /**
         * Comparator body: the function's result is the comparison.
         */
        @JvmStatic
        fun compareWithFunction(fn: (Any?, Any?) -> Int, left: Any?, right: Any?): Int =
            fn(left, right)
    }
}
