package io.legado.app.ui.book.source.check

/**
 * 校验状态密封类
 */
sealed class CheckState
