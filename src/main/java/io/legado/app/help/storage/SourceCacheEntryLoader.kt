/*
 * Groups runtime source cache entries from cacheDao into one row for each
 * StorageSizeCache.cacheTypes prefix that has matches, with an estimated byte size. An entry whose
 * key contains two prefixes counts under both. On any exception, the trace is printed and the rows
 * gathered so far are returned, largest first.
 */
package io.legado.app.help.storage

import splitties.init.appCtx
import io.legado.app.utils.ClipboardUtils

object SourceCacheEntryLoader {
    suspend fun load(): List<DetailRow> {
        val result = mutableListOf<DetailRow>()
        try {
            val allCaches = io.legado.app.data.appDb.cacheDao.allRuntimeSourceCaches
            for (pair in StorageSizeCache.cacheTypes) {
                val (prefix, displayName) = pair
                val matched = allCaches.filter { it.key.contains(prefix) }
                if (matched.isNotEmpty()) {
                    // Each entry counts key bytes plus value bytes (0 for null) plus 8; key "ab"
                    // with value "xyz" gives 2+3+8 = 13.
                    val bytes = matched.sumOf { c ->
                        c.key.toByteArray().size + (c.value?.toByteArray()?.size ?: 0) + 8
                    }.toLong()
                    result.add(
                        DetailRow(
                            key = prefix,
                            title = displayName,
                            summary = "${matched.size}项",
                            size = bytes,
                            sizeText = ClipboardUtils.formatSize(bytes),
                            filePath = appCtx.getDatabasePath("legado.db").absolutePath
                        )
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result.sortedByDescending { it.size }
    }
}
