package io.legado.app.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.legado.app.data.entities.BookSource
import io.legado.app.data.entities.BookSourcePart
import kotlinx.coroutines.flow.Flow

@Dao
interface BookSourceDao {

    @get:Query("select * from book_sources")
    val all: List<BookSource>

    @Query("select count(*) from book_sources")
    fun allCount(): Int

    /**
     * Runs on the calling thread and returns every column of each enabled source.
     */
    @Query("select * from book_sources where enabled = 1")
    fun getAllEnabled(): List<BookSource>

    /**
     * The key is the primary key bookSourceUrl, so at most one row matches.
     */
    @Query("select * from book_sources where bookSourceUrl = :key")
    fun getBookSource(key: String): BookSource?

    @Query("select distinct bookSourceGroup from book_sources where trim(ifnull(bookSourceGroup, '')) <> '' order by bookSourceGroup")
    fun allGroups(): List<String>

    /**
     * A source with the url of a stored one replaces it.
     */
    /**
     * The enabled sources with explore entries whose name or group holds [key], of [group] (one of
     * the comma-separated groups; empty: all), in the order [sort] names: 1 name, 2 url, 3 latest
     * update first, 4 quickest respond first, any other the custom order.
     */
    @Query(
        """select bookSourceUrl, bookSourceName, bookSourceType from book_sources
        where enabled = 1 and enabledExplore = 1 and trim(ifnull(exploreUrl, '')) <> ''
        and (bookSourceName like '%' || :key || '%' or ifnull(bookSourceGroup, '') like '%' || :key || '%')
        and (:group = '' or ',' || replace(ifnull(bookSourceGroup, ''), ' ', '') || ',' like '%,' || :group || ',%')
        order by case :sort when 1 then bookSourceName when 2 then bookSourceUrl end,
        case :sort when 3 then -lastUpdateTime when 4 then respondTime end, customOrder"""
    )
    /**
     * Example: group "A" matches a stored group "B, A", which becomes ",B,A," and contains ",A,".
     * An empty key matches every source. Under sorts 1 and 2, ties fall back to customOrder.
     */
    fun flowExplore(key: String, group: String, sort: Int): Flow<List<BookSourcePart>>

    /** The single groups of the sources with explore entries. */
    @Query("select distinct bookSourceGroup from book_sources where enabled = 1 and enabledExplore = 1 and trim(ifnull(exploreUrl, '')) <> '' and trim(ifnull(bookSourceGroup, '')) <> ''")
    fun exploreGroups(): List<String>

    /**
     * A source whose url is already stored replaces that whole row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg bookSource: BookSource)

    /**
     * Rows are matched by bookSourceUrl, the primary key; the part's other fields play no role.
     */
    @Delete(entity = BookSource::class)
    fun delete(vararg bookSourcePart: BookSourcePart)

    @Query("delete from book_sources")
    fun deleteAll()

    /**
     * fn must return a negative, zero or positive number, like a Comparator.
     */
    companion object {

        /**
         * Comparator body: the function's result is the comparison.
         */
        @JvmStatic
        fun compareWithFunction(fn: (Any?, Any?) -> Int, left: Any?, right: Any?): Int =
            fn(left, right)
    }
}
