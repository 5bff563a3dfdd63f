package io.legado.app.api.controller

/**
 * 备份项信息
 */
data class BackupItemInfo(
    val fileName: String,
    val displayName: String,
    val description: String,
    val count: Int,
    val size: Long
)
