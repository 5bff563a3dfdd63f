package io.legado.app.ui.book.storage

/**
 * 清理中状态。
 */
data class Clearing(
    val target: String
) : StorageState()
