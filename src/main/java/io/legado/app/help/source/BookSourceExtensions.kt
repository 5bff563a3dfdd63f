package io.legado.app.help.source

import com.google.gson.reflect.TypeToken
import io.legado.app.data.entities.BookSource
import io.legado.app.data.entities.rule.ExploreKind
import io.legado.app.utils.GSON

/**
 * The source's explore entries from its `exploreUrl`: a JSON array of kinds
 * (`[{"title", "url", "action", "viewName"}]`), or lines (or `&&`-separated parts) `title::url`.
 * An entry list that cannot be read gives one kind titled `ERROR:` with the error as its url.
 */
suspend fun BookSource.exploreKinds(): List<ExploreKind> {
    val text = exploreUrl?.trim().orEmpty()
    if (text.isEmpty()) return emptyList()
    return try {
        if (text.startsWith("[")) {
            GSON.fromJson<List<ExploreKind>>(text, object : TypeToken<List<ExploreKind>>() {}.type)
        } else {
            text.split("&&", "\n").filter { it.isNotBlank() }.map { part ->
                val title = part.substringBefore("::").trim()
                ExploreKind(title, part.substringAfter("::", "").trim().ifEmpty { null })
            }
        }
    } catch (e: Exception) {
        listOf(ExploreKind("ERROR:${e.localizedMessage}", e.stackTraceToString()))
    }
}
