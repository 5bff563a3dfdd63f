/*
 * Reads the whole search keyword history in one query.
 */
package io.legado.app.data.dao

import androidx.room.Dao
import androidx.room.Query
import io.legado.app.data.entities.SearchKeyword

@Dao
interface SearchKeywordDao {

    @get:Query("select * from search_keywords")
    val all: List<SearchKeyword>
}
