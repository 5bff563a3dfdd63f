package io.legado.app.model.webBook

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import io.legado.app.data.entities.BookSource
import io.legado.app.data.entities.SearchBook
import io.legado.app.help.http.HttpClientProvider
import io.legado.app.help.http.HttpRequests
import java.io.IOException
import okhttp3.HttpUrl.Companion.toHttpUrl

/** A book source's web calls. */
object WebBook {

    /**
     * One page of the explore entry [url] of [source]: `{{page}}` in the url becomes [page], a
     * relative url is resolved against the source's url, and the books are read from the JSON
     * page by the source's `ruleExplore` paths.
     */
    suspend fun exploreBookAwait(source: BookSource, url: String, page: Int = 1): List<SearchBook> {
        val rule = source.ruleExplore ?: throw IOException("${source.bookSourceName}: 没有发现规则")
        val pageUrl = source.bookSourceUrl.toHttpUrl().resolve(url.replace("{{page}}", page.toString()))
            ?: throw IOException("${source.bookSourceName}: 地址无效 $url")
        val response = HttpRequests.newCallStrResponse(HttpClientProvider.okHttpClient, 0) { url(pageUrl) }
        if (!response.isSuccessful) throw IOException("${source.bookSourceName}: ${response.code()} ${response.message()}")
        val list = path(JsonParser.parseString(response.body.orEmpty()), rule.bookList)
        val items = if (list is JsonArray) list.toList() else listOfNotNull(list)
        return items.mapIndexedNotNull { index, item ->
            val name = text(item, rule.name) ?: return@mapIndexedNotNull null
            val bookUrl = text(item, rule.bookUrl)?.let { pageUrl.resolve(it)?.toString() ?: it }
            SearchBook(
                bookUrl = bookUrl ?: "${source.bookSourceUrl}#$name",
                origin = source.bookSourceUrl,
                originName = source.bookSourceName,
                name = name,
                author = text(item, rule.author).orEmpty(),
                kind = text(item, rule.kind),
                coverUrl = text(item, rule.coverUrl)?.let { pageUrl.resolve(it)?.toString() ?: it },
                intro = text(item, rule.intro),
                wordCount = text(item, rule.wordCount),
                latestChapterTitle = text(item, rule.lastChapter),
                originOrder = index
            )
        }
    }

    /** The element at a `$.a.b` path (`$` alone: the element itself); null where it is missing. */
    private fun path(element: JsonElement?, rule: String?): JsonElement? {
        var current = element ?: return null
        val keys = rule?.trim()?.removePrefix("$")?.split(".")?.filter { it.isNotEmpty() } ?: return current
        for (key in keys) {
            current = current.takeIf { it.isJsonObject }?.asJsonObject?.get(key) ?: return null
        }
        return current
    }

    private fun text(element: JsonElement, rule: String?): String? {
        if (rule.isNullOrBlank()) return null
        val value = path(element, rule) ?: return null
        return when {
            value.isJsonNull -> null
            value.isJsonArray -> value.asJsonArray.joinToString(",") { if (it.isJsonPrimitive) it.asString else it.toString() }
            value.isJsonPrimitive -> value.asString
            else -> value.toString()
        }?.trim()?.takeIf { it.isNotEmpty() }
    }
}
