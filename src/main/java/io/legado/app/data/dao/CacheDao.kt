package io.legado.app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.legado.app.data.entities.Cache

@Dao
interface CacheDao {

    /**
     * Includes expired rows, unlike getRuntimeSourceCaches.
     */
    @get:Query("select * from caches")
    val allRuntimeSourceCaches: List<Cache>

    /**
     * The caches still valid at now: those that do not expire and those whose deadline is later.
     */
    @Query("select * from caches where deadline = 0 or deadline > :now")
    fun getRuntimeSourceCaches(now: Long): List<Cache>

    /**
     * Removes every cache, including those that never expire.
     */
    @Query("delete from caches")
    fun clearAll()

    /** Deletes the caches whose key contains [part]. */
    @Query("delete from caches where instr(`key`, :part) > 0")
    fun deleteByKeyPart(part: String)

    /**
     * Returns null when no row has this key.
     */
    @Query("select value from caches where `key` = :key")
    fun get(key: String): String?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg cache: Cache)
}
