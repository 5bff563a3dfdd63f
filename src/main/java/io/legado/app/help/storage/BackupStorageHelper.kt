package io.legado.app.help.storage

import io.legado.app.help.config.BackupConfig
import io.legado.app.utils.ClipboardUtils
import splitties.init.appCtx
import java.io.File

/** A backup file with its size and whether the backup takes it. */
data class BackupFileItem(val fileSize: Long, val fileName: String, val displayName: String, val selected: Boolean)

/** Backup files of one category, with their total size. */
data class BackupCategoryGroup(val name: String, val icon: String, val files: List<BackupFileItem>, val totalSize: Long)

/** A category of backup files: a file belongs to the first category with a keyword in its name. */
data class BackupCategory(val name: String, val icon: String, val keywords: List<String>)

/** What a backup holds: its categories, the files' names to show and which files it takes. */
object BackupStorageHelper {

    /**
     * Order matters: a file takes the first category whose keyword appears in its name.
     */
    val categories = listOf(
        BackupCategory("书架", "📚", listOf("bookshelf", "bookGroup", "bookmark", "book_cache", "bookChapter", "bookCache")),
        BackupCategory("书源", "🔗", listOf("bookSource", "rssSource", "rssStar", "runtimeSourceCache")),
        BackupCategory("规则", "📏", listOf("replaceRule", "txtTocRule", "dictRule", "httpTTS", "directLinkUpload")),
        BackupCategory("记录", "🕘", listOf("readRecord", "searchHistory")),
        BackupCategory("设置", "⚙️", listOf("Config", "config.xml", "coverRule", "keyboardAssists", "servers"))
    )

    /**
     * Keys are whole file names, extension included.
     */
    val displayNames = mapOf(
        "bookshelf.json" to "书架", "bookmark.json" to "书签", "bookGroup.json" to "分组",
        "bookSource.json" to "书源", "rssSources.json" to "订阅源", "rssStar.json" to "订阅收藏",
        "replaceRule.json" to "替换规则", "readRecord.json" to "阅读记录", "readRecordDetail.json" to "阅读记录详情",
        "searchHistory.json" to "搜索历史", "txtTocRule.json" to "TXT目录规则", "httpTTS.json" to "在线朗读引擎",
        "keyboardAssists.json" to "辅助按键", "dictRule.json" to "字典规则", "servers.json" to "服务器",
        "runtimeSourceCache.json" to "书源运行缓存", "readConfig.json" to "阅读排版", "shareReadConfig.json" to "共用排版",
        "themeConfig.json" to "主题", "coverRule.json" to "封面规则", "config.xml" to "应用设置", "videoConfig.xml" to "视频设置"
    )

    /** A file goes into the backup unless its setting `backup_<file name>` is off. */
    fun isIncluded(fileName: String): Boolean = BackupConfig.getBoolean("backup_$fileName", true)

    /**
     * Uses the same size format as the cache screens.
     */
    fun formatSize(size: Long): String = ClipboardUtils.formatSize(size)
}

/** Whether the backup takes the reading backgrounds and the cover gallery (`backup_<key>`, on unless set off). */
object BackupBackgroundPrefs {
    /**
     * This uses the same key prefix as the files, so a key equal to a file name shares its
     * setting.
     */
    fun isIncluded(key: String): Boolean = BackupConfig.getBoolean("backup_$key", true)
}

/** The reading background pictures (files under `filesDir/bg`). */
object BackupBackgroundImages {
    /**
     * Subfolders are skipped. A missing bg folder gives an empty list.
     */
    fun getImages(): List<File> = File(appCtx.filesDir, "bg").listFiles()?.filter { it.isFile }.orEmpty()
}
