package io.legado.app.api.controller

/**
 * 配置项定义（文件名 + 展示名 + 描述）
 */
data class ConfigItemDef(
    val fileName: String,
    val displayName: String,
    val description: String
)
