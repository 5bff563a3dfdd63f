package io.legado.app.ui.book.storage

/**
 * 错误状态。
 */
data class Error(
    val message: String
) : StorageState()
