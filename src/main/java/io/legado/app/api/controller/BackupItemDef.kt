package io.legado.app.api.controller

/**
 * 备份项定义
 */
data class BackupItemDef(
    val fileName: String,
    val displayName: String,
    val description: String,
    val counter: () -> Any?
)
