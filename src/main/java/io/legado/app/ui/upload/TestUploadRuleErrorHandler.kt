/*
 * Puts a test failure into the pending state, falling back to "测试失败" when the throwable has no
 * localized message.
 */
package io.legado.app.ui.upload

/**
 * 测试上传规则错误处理
 */
class TestUploadRuleErrorHandler(private val viewModel: DirectLinkUploadViewModel) {
    suspend operator fun invoke(e: Throwable) {
        viewModel.pendingState.value = TestFailureMessage(e.localizedMessage ?: "测试失败")
    }
}
