/*
 * Immutable record of one source field, with its source, tab and field identifiers and two values.
 */
package io.legado.app.ui.source

data class SourceFieldItem(
    val sourceName: String,
    val sourceUrl: String,
    val tabKey: String,
    val tabName: String,
    val fieldKey: String,
    val fieldName: String,
    val value: String,
    val fullValue: String,
)
