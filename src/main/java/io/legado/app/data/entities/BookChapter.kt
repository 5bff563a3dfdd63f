package io.legado.app.data.entities

import androidx.room.Entity

/**
 * A url may repeat across books; only the pair is unique.
 */
@Entity(tableName = "chapters", primaryKeys = ["url", "bookUrl"])
class BookChapter(
    var url: String,
    var bookUrl: String,
    var wordCount: String?,
    var title: String = "",
    /** The chapter's place in the book's table of contents. */
    var index: Int = 0
)
