/*
 * Reads all starred articles, or removes every star of one group matched by exact name.
 */
package io.legado.app.data.dao

import androidx.room.Dao
import androidx.room.Query
import io.legado.app.data.entities.RssStar

@Dao
interface RssStarDao {

    @get:Query("select * from rssStars")
    val all: List<RssStar>

    @Query("delete from rssStars where `group` = :group")
    fun deleteByGroup(group: String)
}
