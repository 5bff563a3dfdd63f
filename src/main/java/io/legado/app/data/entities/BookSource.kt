package io.legado.app.data.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Every parameter has a default, so Gson, which imports sources from JSON, gets a no-argument
 * constructor.
 */
@Entity(tableName = "book_sources")
class BookSource(
    @PrimaryKey
    var bookSourceUrl: String = "",
    var bookSourceName: String = "",
    var bookSourceGroup: String? = null,
    var bookSourceType: Int = 0,
    var enabled: Boolean = true,
    @ColumnInfo(defaultValue = "0")
    var enabledCookieJar: Boolean? = false,
    var variableComment: String? = null,
    var enabledReview: Boolean? = null,
    var ruleReview: String? = null
) {

    /**
     * The name, followed by the group in parentheses when there is one.
     */
    val disPlayNameGroup: String
        get() = if (bookSourceGroup.isNullOrBlank()) bookSourceName else "$bookSourceName ($bookSourceGroup)"
}
