package io.legado.app.ui.widget.dialog

/** A row of the backup info list. */
sealed class BackupInfoItem

/** The totals: how many files the backup takes of all, and their sizes. */
data class BackupSummaryItem(val selectedCount: Int, val totalCount: Int, val selectedSize: String, val totalSize: String) : BackupInfoItem()

/** A category's header with its file count and size. */
data class BackupCategoryItem(val icon: String, val name: String, val fileCount: Int, val totalSize: String) : BackupInfoItem()

/** One backup file, checked when the backup takes it. */
data class BackupFileRowItem(val fileName: String, val displayName: String, val fileSize: String, val selected: Boolean) : BackupInfoItem()
