/*
 * Reads all HTTP speech engines and inserts them, replacing rows with the same id.
 */
package io.legado.app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.legado.app.data.entities.HttpTTS

@Dao
interface HttpTTSDao {

    @get:Query("select * from httpTTS")
    val all: List<HttpTTS>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg items: HttpTTS)
}
