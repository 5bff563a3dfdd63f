/*
 * Backs the direct-link upload screen by wrapping a DirectLinkUploadRules instance and exposing
 * its rule and history flows. Results reach the screen through three state flows: messages,
 * pending test results and statistics. Most actions launch a coroutine and attach an error
 * callback that turns any exception into a failure message. Actions that change the history reload
 * the statistics afterwards.
 */
package io.legado.app.ui.upload

import android.app.Application
import androidx.lifecycle.viewModelScope
import io.legado.app.base.BaseViewModel
import com.google.gson.Gson
import io.legado.app.data.entities.DirectLinkUploadRule
import io.legado.app.data.entities.UploadHistory
import io.legado.app.data.entities.UploadHistoryWithRule
import io.legado.app.help.DirectLinkUpload
import io.legado.app.help.coroutine.CoroutineCallback
import io.legado.app.model.upload.DirectLinkUploadRules
import io.legado.app.model.upload.UploadStats
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class DirectLinkUploadViewModel(
    application: Application,
) : BaseViewModel(application) {
    val uploadManager = DirectLinkUploadRules()
    val allRules = uploadManager.ruleDao.flowAll()
    val allRulesWithRule = uploadManager.uploadHistoryDao.flowAllWithRule()

    val messageState = MutableStateFlow<UploadMessage?>(UploadMessage.Idle)
    val messages: StateFlow<UploadMessage?> = messageState.asStateFlow()

    init {
        MutableStateFlow(null)
    }

    val pendingState = MutableStateFlow<PendingState>(PendingState.Idle)
    val pendingFlow: StateFlow<PendingState> = pendingState.asStateFlow()

    val statsState = MutableStateFlow(UploadStats(0, 0, 0, 0L))
    init {
        // These steps run in a single coroutine, so each finishes before the next, and the
        // statistics load only after rule setup.
        viewModelScope.launch {
            uploadManager.backupRule()
            uploadManager.initRulesIfEmpty()
            uploadManager.initDefaultRule()
            loadStats()
        }
    }

    fun addRule(rule: DirectLinkUploadRule) {
        launch(block = {
            uploadManager.ruleDao.insert(rule)
        }).errorCallback = CoroutineCallback(null) { _, e ->
            messageState.value = ImportFailureMessage("添加规则失败: ${e.localizedMessage}")
        }
    }

    fun resetPending() {
        pendingState.value = PendingState.Idle
    }

    /**
     * Shared helper that runs the job in a coroutine and passes any exception it throws to
     * onError.
     */
    private fun run(job: suspend () -> Unit, onError: suspend (Throwable) -> Unit) {
        launch { job() }.errorCallback = CoroutineCallback(null) { _, e -> onError(e) }
    }

    fun importDefaultRules() = run({ ImportDefaultRulesJob(this)() }, { ImportDefaultRulesErrorHandler(this)(it) })

    fun setDefaultRule(rule: DirectLinkUploadRule) =
        run({ SetDefaultRuleJob(this, rule.id)() }, { SetDefaultRuleErrorHandler(this)(it) })

    fun clearHistory() = run({ ClearHistoryCoroutine(this)() }, { ClearHistoryErrorHandler(this)(it) })

    /**
     * Builds an error handler: failed("X") turns an error whose message is "timeout" into "X:
     * timeout".
     */
    private fun failed(action: String): suspend (Throwable) -> Unit =
        { messageState.value = ImportFailureMessage("$action: ${it.localizedMessage}") }

    /**
     * The rule is copied with updatedAt set to the current time, so the caller's object is left
     * unchanged.
     */
    fun updateRule(rule: DirectLinkUploadRule) =
        run({ uploadManager.ruleDao.update(rule.copy(updatedAt = System.currentTimeMillis())) }, failed("保存规则失败"))

    fun deleteRule(rule: DirectLinkUploadRule) = run({ uploadManager.ruleDao.delete(rule) }, failed("删除规则失败"))

    /**
     * The statistics reload runs after the delete in the same coroutine, so it is skipped if the
     * delete throws.
     */
    fun deleteHistory(history: UploadHistoryWithRule) =
        run({ uploadManager.uploadHistoryDao.delete(history.history.id); loadStats() }, failed("删除历史失败"))

    /** The rule as the JSON that "paste rule" reads back. */
    fun ruleJson(rule: DirectLinkUploadRule): String =
        Gson().toJson(DirectLinkUpload.Rule(rule.uploadUrl, rule.downloadUrlRule, rule.summary, rule.compress))

    fun pasteRule(json: String?) {
        // Null input or a parse error gives null, which is reported the same way as a rule with
        // missing fields.
        val rule = runCatching { Gson().fromJson(json, DirectLinkUpload.Rule::class.java) }.getOrNull()
        val uploadUrl: String? = rule?.uploadUrl
        val linkRule: String? = rule?.downloadUrlRule
        // Both the upload URL and the download rule must be non-blank. A missing summary becomes
        // an empty string.
        if (rule == null || uploadUrl.isNullOrBlank() || linkRule.isNullOrBlank()) {
            messageState.value = ImportFailureMessage("剪贴板中没有有效的规则")
            return
        }
        addRule(DirectLinkUploadRule(uploadUrl = uploadUrl, downloadUrlRule = linkRule, summary = rule.summary ?: "", compress = rule.compress))
        // This message is posted before the launched insert finishes. If the insert fails,
        // addRule's callback replaces it with a failure message.
        messageState.value = ImportSuccessMessage("已粘贴规则")
    }

    /** Uploads a small test file with [rule]; the result goes to the pending state and the history. */
    fun testRule(rule: DirectLinkUploadRule) {
        val start = System.currentTimeMillis()
        launch {
            val error = runCatching { TestUploadRuleJob(this@DirectLinkUploadViewModel, rule)() }.exceptionOrNull()
            // The link is taken only when the test job left a TestSuccessMessage in pendingState.
            val link = (pendingState.value as? TestSuccessMessage)?.downloadUrl
            uploadManager.uploadHistoryDao.insert(
                UploadHistory(
                    ruleId = rule.id, fileName = "test.json", fileSize = 2, success = error == null,
                    downloadUrl = if (error == null) link.orEmpty() else "", errorMsg = error?.localizedMessage.orEmpty(),
                    duration = System.currentTimeMillis() - start, uploadTime = start
                )
            )
            loadStats()
            // The error is rethrown after the history row and statistics are saved, so a failed
            // test is both recorded and reported.
            if (error != null) throw error
        }.errorCallback = CoroutineCallback(null) { _, e -> TestUploadRuleErrorHandler(this)(e) }
    }

    /**
     * 加载上传统计
     */
    suspend fun loadStats() {
        val stats = uploadManager.getUploadStats()
        statsState.value = stats
    }
}
