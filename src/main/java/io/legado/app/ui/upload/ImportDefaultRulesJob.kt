/*
 * Fills the upload rules through the view model's upload manager when none exist, then posts a
 * success message.
 */
package io.legado.app.ui.upload

/**
 * 导入默认规则Job
 */
class ImportDefaultRulesJob(private val viewModel: DirectLinkUploadViewModel) {
    suspend operator fun invoke() {
        val manager = viewModel.uploadManager
        // If this throws, the success message below is never posted.
        manager.initRulesIfEmpty()

        viewModel.messageState.value = ImportSuccessMessage("导入默认规则成功")
    }
}
