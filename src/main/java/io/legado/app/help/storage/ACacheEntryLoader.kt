/*
 * Groups the files directly inside cacheDir/ACache into display rows by the name prefixes listed
 * in StorageSizeCache.cacheTypes, summing byte length and file count per prefix. Files that match
 * no prefix are pooled into one catch-all row. Only prefixes with at least one file get a row, and
 * the rows come back largest first.
 */
package io.legado.app.help.storage

import splitties.init.appCtx
import io.legado.app.utils.ClipboardUtils

object ACacheEntryLoader {
    suspend fun load(): List<DetailRow> {
        val dir = java.io.File(appCtx.cacheDir, "ACache")
        if (!dir.exists()) return emptyList()

        // 按前缀分组统计
        val statsMap = linkedMapOf<String, Pair<Long, Int>>()
        for (pair in StorageSizeCache.cacheTypes) {
            val (prefix, _) = pair
            statsMap[prefix] = Pair(0L, 0)
        }

        var otherSize = 0L
        var otherCount = 0

        // If listFiles returns null, nothing is counted and only an empty list results;
        // subdirectories are skipped, not descended into.
        dir.listFiles()?.forEach { file ->
            if (file.isFile) {
                // A file goes to the first prefix whose text appears anywhere in its name, so a
                // name containing two prefixes is counted once, under the earlier one.
                val matchedPrefix = StorageSizeCache.cacheTypes.firstOrNull { pair ->
                    val (prefix, _) = pair
                    file.name.contains(prefix)
                }
                if (matchedPrefix != null) {
                    val (prefix, _) = matchedPrefix
                    val sp = statsMap[prefix] ?: Pair(0L, 0)
                    statsMap[prefix] = Pair(sp.first + file.length(), sp.second + 1)
                } else {
                    otherSize += file.length()
                    otherCount++
                }
            }
        }

        val result = mutableListOf<DetailRow>()

        for (pair in StorageSizeCache.cacheTypes) {
            val (prefix, name) = pair
            val sp = statsMap[prefix] ?: Pair(0L, 0)
            val (size, count) = sp
            // Prefixes with zero matching files produce no row.
            if (count > 0) {
                val countText = "${prefix}前缀 · ${count}项"
                result.add(
                    DetailRow(
                        key = prefix,
                        title = name,
                        summary = countText,
                        size = size,
                        sizeText = ClipboardUtils.formatSize(size),
                        filePath = dir.absolutePath
                    )
                )
            }
        }

        if (otherCount > 0) {
            result.add(
                DetailRow(
                    key = "__other__",
                    title = "其他 ACache 缓存",
                    summary = "${otherCount}项",
                    size = otherSize,
                    sizeText = ClipboardUtils.formatSize(otherSize),
                    filePath = dir.absolutePath
                )
            )
        }

        // For example, sizes of 3 KB, 10 KB and 1 KB come out in the order 10, 3, 1.
        return result.sortedByDescending { it.size }
    }
}
