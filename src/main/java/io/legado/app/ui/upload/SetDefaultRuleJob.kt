/*
 * Makes the rule with the given id the default through the rule DAO, posting no message on
 * success.
 */
package io.legado.app.ui.upload

/**
 * 设置默认规则Job
 */
class SetDefaultRuleJob(private val viewModel: DirectLinkUploadViewModel, private val ruleId: Long) {
    suspend operator fun invoke() {
        viewModel.uploadManager.ruleDao.setDefault(ruleId)
    }
}
