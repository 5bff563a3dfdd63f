/*
 * Holds one store entry's name, introduction and source URL, each of which may be null.
 */
package io.legado.app.ui.chacha

internal data class SourceStoreItem(
    val sourceName: String? = null,
    val introduction: String? = null,
    val sourceUrl: String? = null
)
