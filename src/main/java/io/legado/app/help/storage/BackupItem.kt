/*
 * Plain value record of four strings, compared and copied field by field.
 */
package io.legado.app.help.storage

data class BackupItem(
    val key: String,
    val fileName: String,
    val title: String,
    val group: String
)
