/*
 * Logs each request and filters the log newest first; the two distinct lists give the methods and
 * source names present in it.
 */
package io.legado.app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import io.legado.app.data.entities.UrlRecord
import kotlinx.coroutines.flow.Flow

@Dao
interface UrlRecordDao {

    /**
     * A null filter matches every record. A request counts as successful when it has no error
     * message and a 2xx or 3xx response code.
     */
    @Query(
        """select * from urlRecord
        where (:domain is null or domain = :domain)
        and (:method is null or method = :method)
        and (:sourceName is null or sourceName = :sourceName)
        and (:success is null or (ifnull(errorMsg, '') = '' and responseCode between 200 and 399) = :success)
        and (:statusCode is null or :statusCode = '' or responseCode = :statusCode)
        order by timestamp desc"""
    )
    /**
     * statusCode is text compared with the numeric column, so '404' matches 404, and an empty
     * string matches everything, like null. For success true, code 302 with a null errorMsg
     * passes, while code 200 with an errorMsg fails.
     */
    fun flowFilter(
        domain: String?,
        method: String?,
        sourceName: String?,
        success: Boolean?,
        statusCode: String?
    ): Flow<List<UrlRecord>>

    @Query("select distinct method from urlRecord order by method")
    fun flowAllMethods(): Flow<List<String>>

    /**
     * Null and empty names are left out.
     */
    @Query("select distinct sourceName from urlRecord where ifnull(sourceName, '') != '' order by sourceName")
    fun flowAllSourceNames(): Flow<List<String>>

    @Insert
    fun insert(record: UrlRecord)

    @Query("delete from urlRecord")
    fun clear()

}
