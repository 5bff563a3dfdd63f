/*
 * A Gson shortcut and a typed list parser.
 */
package io.legado.app.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

val GSON: Gson get() = GsonUtils.gson

/**
 * Builds the List<T> type at runtime; any parse error, or a null result, comes back as a failure
 * instead of being thrown.
 */
inline fun <reified T> Gson.fromJsonArray(json: String?): Result<List<T>> = runCatching {
    fromJson<List<T>>(json, TypeToken.getParameterized(List::class.java, T::class.java).type)
        ?: throw IllegalArgumentException("not a JSON array")
}
