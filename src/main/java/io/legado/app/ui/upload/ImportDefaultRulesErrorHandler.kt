/*
 * Handles a failed default-rule import by posting a failure message, with the throwable's
 * localized text, to the view model's message state.
 */
package io.legado.app.ui.upload

/**
 * 导入默认规则错误处理
 */
class ImportDefaultRulesErrorHandler(private val viewModel: DirectLinkUploadViewModel) {
    suspend operator fun invoke(e: Throwable) {
        viewModel.messageState.value = ImportFailureMessage("导入默认规则失败: ${e.localizedMessage}")
    }
}
