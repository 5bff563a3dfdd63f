package io.legado.app.help.source

import com.google.gson.reflect.TypeToken
import io.legado.app.data.appDb
import io.legado.app.data.entities.BookSource
import io.legado.app.data.entities.Cache
import io.legado.app.data.entities.rule.ExploreKind
import io.legado.app.utils.GSON

/**
 * The source's explore entries from its `exploreUrl`: a JSON array of kinds
 * (`[{"title", "url", "action", "viewName"}]`), or lines (or `&&`-separated parts) `title::url`.
 * An entry list that cannot be read gives one kind titled `ERROR:` with the error as its url.
 */
suspend fun BookSource.exploreKinds(): List<ExploreKind> {
    // A null or blank exploreUrl gives no kinds.
    val text = exploreUrl?.trim().orEmpty()
    if (text.isEmpty()) return emptyList()
    return try {
        // A leading "[" alone decides that the text is parsed as JSON.
        if (text.startsWith("[")) {
            GSON.fromJson<List<ExploreKind>>(text, object : TypeToken<List<ExploreKind>>() {}.type)
        } else {
            // "&&" and newlines both separate entries. For example, "A::u1&&B::u2" gives A with u1
            // and B with u2.
            text.split("&&", "\n").filter { it.isNotBlank() }.map { part ->
                val title = part.substringBefore("::").trim()
                // A part without "::" is all title, with a null url.
                ExploreKind(title, part.substringAfter("::", "").trim().ifEmpty { null })
            }
        }
    } catch (e: Exception) {
        // Any parse failure replaces the whole list with this one kind.
        listOf(ExploreKind("ERROR:${e.localizedMessage}", e.stackTraceToString()))
    }
}

/** The caches key of the source's login data. */
private val BookSource.loginInfoKey get() = "userInfo_$bookSourceUrl"

/** The login data kept for the source, by login form row name; empty before a login. */
fun BookSource.getLoginInfoMap(): Map<String, String> = appDb.cacheDao.get(loginInfoKey)?.let {
    // Stored as a JSON object of strings, by putLoginInfo.
    GSON.fromJson<Map<String, String>>(it, object : TypeToken<Map<String, String>>() {}.type)
}.orEmpty()

/** Keeps [info] as the source's login data; it does not expire. */
fun BookSource.putLoginInfo(info: Map<String, String>) =
    appDb.cacheDao.insert(Cache(loginInfoKey, GSON.toJson(info), 0))
