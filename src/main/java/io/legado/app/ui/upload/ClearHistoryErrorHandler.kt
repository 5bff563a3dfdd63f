/*
 * Posts a failure message with the error's localized text when clearing the history fails.
 */
package io.legado.app.ui.upload

internal class ClearHistoryErrorHandler(
    val model: DirectLinkUploadViewModel,
) {
    suspend operator fun invoke(err: Throwable): Unit {
        model.messageState.value = ImportFailureMessage("清除历史记录失败: ${err.localizedMessage}")
    }
}
