package io.legado.app.ui.chacha

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import io.legado.app.utils.GSON

internal fun JsonElement.asJsonObjectOrNull(): JsonObject? {
    return takeIf { it.isJsonObject }?.asJsonObject
}

/**
 * Parses the cached store list; entries without a source url are skipped,
 * and any parse failure yields an empty list.
 */
internal fun parseCachedItems(json: String?): List<SourceStoreItem> {
    // Null or blank cache text returns an empty list without invoking Gson.
    val text = json?.takeIf { it.isNotBlank() } ?: return emptyList()
    return runCatching {
        GSON.fromJson(text, JsonElement::class.java)
            ?.takeIf { it.isJsonArray }
            ?.asJsonArray
            ?.mapNotNull { element ->
                val obj = element.asJsonObjectOrNull() ?: return@mapNotNull null
                // Both "Introduction" and "introduction" are read, the capitalised key first;
                // items whose sourceUrl is missing or blank are dropped.
                SourceStoreItem(
                    sourceName = obj.stringValue("sourceName"),
                    introduction = obj.stringValue("Introduction") ?: obj.stringValue("introduction"),
                    sourceUrl = obj.stringValue("sourceUrl")
                ).takeIf { !it.sourceUrl.isNullOrBlank() }
            }
            ?: emptyList()
    }.getOrDefault(emptyList())
}

/**
 * Returns null for a missing key, JSON null, an object or array, or a blank string.
 */
internal fun JsonObject.stringValue(key: String): String? {
    return get(key)
        ?.takeIf { !it.isJsonNull && it.isJsonPrimitive }
        ?.asString
        ?.takeIf { it.isNotBlank() }
}

internal fun List<SourceStoreItem>.toCacheJson(): String {
    val array = JsonArray()
    for (item in this) {
        val obj = JsonObject()
        item.sourceName?.let { obj.addProperty("sourceName", it) }
        // Written under the capitalised key, which parseCachedItems reads first, so cached lists
        // round-trip.
        item.introduction?.let { obj.addProperty("Introduction", it) }
        item.sourceUrl?.let { obj.addProperty("sourceUrl", it) }
        array.add(obj)
    }
    return array.toString()
}
