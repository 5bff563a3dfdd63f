package io.legado.app.data.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import io.legado.app.data.entities.rule.ExploreRule

/**
 * Every parameter has a default, so Gson, which imports sources from JSON, gets a no-argument
 * constructor.
 */
@Entity(tableName = "book_sources")
@TypeConverters(ExploreRule.Converter::class)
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
    var ruleReview: String? = null,
    /** Set when the source needs a login. */
    var loginUrl: String? = null,
    /** The login form: a JSON array of rows `{"name", "type"}` (type `text` or `password`). */
    var loginUi: String? = null,
    /** The explore entries: a JSON array of ExploreKind or `title::url` lines. */
    var exploreUrl: String? = null,
    @ColumnInfo(defaultValue = "1")
    var enabledExplore: Boolean = true,
    var ruleExplore: ExploreRule? = null,
    @ColumnInfo(defaultValue = "0")
    var customOrder: Int = 0,
    @ColumnInfo(defaultValue = "0")
    var lastUpdateTime: Long = 0,
    @ColumnInfo(defaultValue = "180000")
    var respondTime: Long = 180000L
) {

    /**
     * The name, followed by the group in parentheses when there is one.
     */
    val disPlayNameGroup: String
        get() = if (bookSourceGroup.isNullOrBlank()) bookSourceName else "$bookSourceName ($bookSourceGroup)"
}
