package io.legado.app.data.dao

import androidx.room.Dao
import androidx.room.Query
import io.legado.app.data.entities.BookGroup

@Dao
interface BookGroupDao {

    /**
     * Unlike idsSum, this includes the groups with ids of zero or below.
     */
    @get:Query("select * from book_groups")
    val all: List<BookGroup>

    /**
     * The sum of the positive group ids, each a single bit, so it is the mask of the bits in use.
     */
    @get:Query("select ifnull(sum(groupId), 0) from book_groups where groupId > 0")
    val idsSum: Long
}
