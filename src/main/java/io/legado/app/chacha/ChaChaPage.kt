/*
 * Wraps one page of items of any type with a page count.
 */
package io.legado.app.chacha

data class ChaChaPage<T>(
    val list: List<T> = emptyList(),
    val pagecount: Int = 0,
    val current_number: String? = null
)
