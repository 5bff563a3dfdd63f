package io.legado.app.ui.upload

import android.app.Application
import androidx.lifecycle.viewModelScope
import io.legado.app.base.BaseViewModel
import io.legado.app.data.entities.DirectLinkUploadRule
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
        // This builds a flow that nothing keeps, so it has no effect on the message state.
        MutableStateFlow(null)
    }

    val pendingState = MutableStateFlow<PendingState>(PendingState.Idle)
    val pendingFlow: StateFlow<PendingState> = pendingState.asStateFlow()

    val statsState = MutableStateFlow(UploadStats(0, 0, 0, 0L))
    init {
        // Order matters: the rules are backed up before the empty and default rules are created,
        // and stats load only after setup.
        viewModelScope.launch {
            uploadManager.backupRule()
            uploadManager.initRulesIfEmpty()
            uploadManager.initDefaultRule()
            loadStats()
        }
    }

    fun addRule(rule: DirectLinkUploadRule) {
        // A failed insert is reported through the message state instead of being thrown to the
        // caller.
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
     * 加载上传统计
     */
    suspend fun loadStats() {
        val stats = uploadManager.getUploadStats()
        statsState.value = stats
    }
}
