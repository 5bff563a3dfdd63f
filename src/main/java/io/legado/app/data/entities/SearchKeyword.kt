/*
 * Search history entry; the word is the key, so each word is stored once.
 */
package io.legado.app.data.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "search_keywords")
class SearchKeyword(
    @PrimaryKey
    var word: String
)
