/*
 * Submits a report about a target from the post detail screen, running the request on the IO
 * dispatcher. It then shows a toast to confirm the report or to explain why it failed.
 */
package io.legado.app.ui.main.community

import io.legado.app.utils.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ReportTargetAction(
    private val type: Int,
    private val targetId: Long,
    private val tag: String,
    private val content: String,
    private val activity: CommunityPostDetailActivity
) {
    suspend fun run() {
        runCatching {
            // Any exception from the request, including a cancellation, is caught by runCatching
            // and goes to onFailure.
            withContext(Dispatchers.IO) { ReportTargetRequest(type, targetId, tag, content).run() }
        }.onSuccess {
            ToastUtils.show(activity, "举报已提交")
        }.onFailure {
            // A cancellation shows no toast; other failures show their
            // message or a fixed fallback text.
            if (it !is kotlinx.coroutines.CancellationException) ToastUtils.show(activity, it.localizedMessage ?: "举报失败")
        }
    }
}
