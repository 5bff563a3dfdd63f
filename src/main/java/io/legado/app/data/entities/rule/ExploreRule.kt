package io.legado.app.data.entities.rule

import androidx.room.TypeConverter
import io.legado.app.utils.GSON

/**
 * A book source's explore rule (`ruleExplore`): where the book list is in an explore page and
 * where each field is in a book of it. The rules are paths into a JSON page (`$.data.list`,
 * `$.title`).
 */
data class ExploreRule(
    val bookList: String? = null,
    val name: String? = null,
    val author: String? = null,
    val intro: String? = null,
    val kind: String? = null,
    val lastChapter: String? = null,
    val coverUrl: String? = null,
    val bookUrl: String? = null,
    val wordCount: String? = null
) {
    /** Stores the rule as its JSON text in the book_sources table. */
    class Converter {
        /**
         * A null rule is stored as NULL, not as JSON text.
         */
        @TypeConverter
        fun toText(rule: ExploreRule?): String? = rule?.let { GSON.toJson(it) }

        /**
         * NULL reads back as null. Keys absent from the JSON leave their fields null. Text that is
         * not valid JSON makes Gson throw.
         */
        @TypeConverter
        fun fromText(text: String?): ExploreRule? = text?.let { GSON.fromJson(it, ExploreRule::class.java) }
    }
}
