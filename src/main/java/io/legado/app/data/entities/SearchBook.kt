package io.legado.app.data.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Every parameter has a default, so Gson, which also reads these back from the explore cache,
 * gets a no-argument constructor.
 */
@Entity(tableName = "searchBooks")
class SearchBook(
    @PrimaryKey
    var bookUrl: String = "",
    var origin: String = "",
    var originName: String = "",
    var name: String = "",
    var author: String = "",
    var kind: String? = null,
    var coverUrl: String? = null,
    var intro: String? = null,
    var wordCount: String? = null,
    var latestChapterTitle: String? = null,
    var originOrder: Int = 0,
    var chapterWordCountText: String? = null,
    @ColumnInfo(defaultValue = "-1")
    var chapterWordCount: Int = -1,
    @ColumnInfo(defaultValue = "-1")
    var respondTime: Int = -1
) {

    /**
     * The comma-separated kinds, trimmed, without empty ones.
     */
    val kindList: List<String>
        get() = kind?.split(",")?.map { it.trim() }?.filter { it.isNotEmpty() } ?: emptyList()
}
