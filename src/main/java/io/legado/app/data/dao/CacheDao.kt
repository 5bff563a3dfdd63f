package io.legado.app.data.dao

import androidx.room.Dao
import androidx.room.Query
import io.legado.app.data.entities.Cache

@Dao
interface CacheDao {

    @get:Query("select * from caches")
    val allRuntimeSourceCaches: List<Cache>

    /**
     * The caches still valid at now: those that do not expire and those whose deadline is later.
     */
    @Query("select * from caches where deadline = 0 or deadline > :now")
    fun getRuntimeSourceCaches(now: Long): List<Cache>
}
