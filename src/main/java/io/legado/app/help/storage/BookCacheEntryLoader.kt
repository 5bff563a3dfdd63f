/*
 * Builds one display row for each subdirectory of book_cache under the cache root. A folder is
 * matched to a database book through getFolderName(), and the folder name stands in when no book
 * matches. Each row carries the directory's total size and the count of .nb files directly inside
 * it as chapters. Known books also get a relative last-read time. Rows come back largest first.
 */
package io.legado.app.help.storage

import splitties.init.appCtx
import io.legado.app.constant.AppLog
import io.legado.app.utils.ClipboardUtils

object BookCacheEntryLoader {
    suspend fun load(): List<DetailRow> {
        val bookCacheDir = ClipboardUtils.childDir(ClipboardUtils.cacheRoot(appCtx), "book_cache")
        val subs = mutableListOf<DetailRow>()
        // 缓存书籍文件夹映射，30 秒后刷新
        val now = System.currentTimeMillis()
        var folderMap = StorageSizeCache.bookFolderMap
        // The folder-to-book map is shared through StorageSizeCache. It is rebuilt only when
        // absent or at least 30,000 ms old.
        if (folderMap == null || now - StorageSizeCache.bookFolderMapTime >= 30_000L) {
            // On a query failure, the error is logged and an empty map is cached with the current
            // time, so folders show under their own names until the next rebuild.
            folderMap = try {
                val books = io.legado.app.data.appDb.bookDao.all
                // If two books share a folder name, associateBy keeps the last one.
                books.associateBy { it.getFolderName() }
            } catch (e: Exception) {
                AppLog.put("构建书籍文件夹映射失败\n${e.localizedMessage}", e)
                emptyMap()
            }
            StorageSizeCache.bookFolderMap = folderMap
            StorageSizeCache.bookFolderMapTime = now
        }
        bookCacheDir.listFiles()?.forEach { bookDir ->
            if (bookDir.isDirectory) {
                val book = folderMap[bookDir.name]
                // key = bookUrl，找不到书籍时用文件夹名
                val _cacheKey = book?.bookUrl ?: bookDir.name
                val name = book?.name ?: bookDir.name
                val total = StorageSizeCache.dirSize(bookDir, emptySet())
                // Directories whose measured size is zero get no row.
                if (total > 0) {
                    val chapters = (bookDir.listFiles()?.count { f -> f.isFile && f.extension == "nb" }) ?: 0
                    val summary = if (book != null) {
                        // 使用缓存中的书籍信息
                        val lastRead = book.durChapterTime.let {
                            // A durChapterTime of 0 shows as unknown ("未知").
                            if (it == 0L) "未知"
                            else {
                                val diff = System.currentTimeMillis() - it
                                // Thresholds are in milliseconds, and the division truncates. For
                                // example, a diff of 7,200,000 gives "2小时前", and 119 minutes gives
                                // "1小时前". Seven days or more falls back to a month-day date.
                                when {
                                    diff < 60_000 -> "刚刚"
                                    diff < 3600_000 -> "${diff / 60_000}分钟前"
                                    diff < 86400_000 -> "${diff / 3600_000}小时前"
                                    diff < 604800_000 -> "${diff / 86400_000}天前"
                                    else -> java.text.SimpleDateFormat("MM-dd", java.util.Locale.getDefault()).format(java.util.Date(it))
                                }
                            }
                        }
                        "${chapters}章 · 最后阅读: $lastRead"
                    } else {
                        "${chapters}章"
                    }
                    subs.add(
                        DetailRow(
                            key = _cacheKey,
                            title = name,
                            summary = summary,
                            size = total,
                            sizeText = ClipboardUtils.formatSize(total),
                            filePath = bookDir.absolutePath
                        )
                    )
                }
            }
        }
        return subs.sortedByDescending { it.size }
    }
}
