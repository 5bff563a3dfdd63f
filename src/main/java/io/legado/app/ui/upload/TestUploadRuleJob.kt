/*
 * Tests a stored upload rule by uploading a small JSON file with it and reporting the result
 * through the view model's pending state.
 */
package io.legado.app.ui.upload

import io.legado.app.data.entities.DirectLinkUploadRule
import io.legado.app.help.DirectLinkUpload
import io.legado.app.help.DirectLinkUploadHelper

/**
 * 测试上传规则Job
 */
class TestUploadRuleJob(private val viewModel: DirectLinkUploadViewModel, private val rule: DirectLinkUploadRule) {
    suspend operator fun invoke() {
        // Shown before the upload starts; if the upload throws, this state stays until something
        // else sets pendingState.
        viewModel.pendingState.value = LoadingMessage
        val testFileName = "test.json"
        val testJson = "{}"

        // 转换为 Rule 对象
        val uploadRule = rule.run {
            // Only the upload URL, download-URL rule, summary and compress flag are carried into
            // the rule used for the upload.
            DirectLinkUpload.Rule(uploadUrl, downloadUrlRule, summary, compress)
        }

        // 上传测试
        val downloadUrl =
            DirectLinkUploadHelper.upload(testFileName, testJson, "application/json", uploadRule)
        // The success message carries the download URL that the upload returned.
        viewModel.pendingState.value = TestSuccessMessage(downloadUrl)
    }
}
