/*
 * Stores direct-link upload rules, listed by sortOrder with id breaking ties, so the order is
 * fixed. setDefault writes the comparison id = :id into every row: for ids 1, 2, 3, setDefault(2)
 * leaves flags 0, 1, 0, and an id that matches no row clears them all.
 */
package io.legado.app.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import io.legado.app.data.entities.DirectLinkUploadRule
import kotlinx.coroutines.flow.Flow

@Dao
interface DirectLinkUploadRuleDao {

    @Query("select * from directLinkUploadRule order by sortOrder, id")
    fun flowAll(): Flow<List<DirectLinkUploadRule>>

    @Query("select * from directLinkUploadRule order by sortOrder, id")
    suspend fun getAll(): List<DirectLinkUploadRule>

    /**
     * With several flagged rules the lowest sortOrder wins; null when no rule is flagged.
     */
    @Query("select * from directLinkUploadRule where isDefault = 1 order by sortOrder, id limit 1")
    suspend fun getDefault(): DirectLinkUploadRule?

    @Query("select * from directLinkUploadRule where uploadUrl = :uploadUrl order by id limit 1")
    suspend fun getByUploadUrl(uploadUrl: String): DirectLinkUploadRule?

    @Query("select * from directLinkUploadRule where summary = :summary order by id limit 1")
    suspend fun getBySummary(summary: String): DirectLinkUploadRule?

    @Query("select count(*) from directLinkUploadRule")
    suspend fun getCount(): Int

    /**
     * A rule with the id of a stored one replaces it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg rule: DirectLinkUploadRule)

    /**
     * Matches the row by id; a rule whose id is not stored changes nothing.
     */
    @Update
    suspend fun update(rule: DirectLinkUploadRule)

    /**
     * Makes the rule with this id the only default one.
     */
    @Query("update directLinkUploadRule set isDefault = (id = :id)")
    suspend fun setDefault(id: Long)

    /**
     * Removes the row with this rule's id; if it was the default, getDefault then gives another
     * flagged rule or null.
     */
    @Delete
    suspend fun delete(rule: DirectLinkUploadRule)

}
