package io.legado.app.help.storage

/** One item of a cache type's details; [key] is what clearing that item takes. */
data class DetailRow(
    val key: String,
    val title: String,
    val summary: String,
    val size: Long,
    val sizeText: String,
    val filePath: String
)
