/*
 * Handles a failure to set the default rule by posting a failure message, with the throwable's
 * localized text, to the message state.
 */
package io.legado.app.ui.upload

/**
 * 设置默认规则错误处理
 */
class SetDefaultRuleErrorHandler(private val viewModel: DirectLinkUploadViewModel) {
    suspend operator fun invoke(e: Throwable) {
        viewModel.messageState.value = ImportFailureMessage("设置默认规则失败: ${e.localizedMessage}")
    }
}
