/*
 * Reads the books table: all rows as a Flow that Room re-emits on change or as a list, the row
 * count, and one book.
 */
package io.legado.app.data.dao

import androidx.room.Dao
import androidx.room.Query
import io.legado.app.data.entities.Book
import kotlinx.coroutines.flow.Flow

@Dao
interface BookDao {

    @Query("select * from books")
    fun flowAll(): Flow<List<Book>>

    @get:Query("select * from books")
    val all: List<Book>

    @get:Query("select count(*) from books")
    val size: Int

    /**
     * Returns null when no row matches.
     */
    @Query("select * from books where name = :name and author = :author")
    fun getBook(name: String, author: String): Book?

    @Query("select * from books where bookUrl = :bookUrl")
    fun getBook(bookUrl: String): Book?
}
