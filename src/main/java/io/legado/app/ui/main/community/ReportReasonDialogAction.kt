/*
 * Shows a report dialog for a post (type 1) or a comment (any other type), listing reasons fetched
 * from the server. The tapped item is handled by CommunityReportDialogListener, which gets the
 * same reasons list to map the index back.
 */
package io.legado.app.ui.main.community

import androidx.appcompat.app.AlertDialog
import io.legado.app.chacha.ChaChaApi
import io.legado.app.chacha.ChaChaReportLabel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ReportReasonDialogAction(
    private val activity: CommunityPostDetailActivity,
    private val type: Int,
    private val targetId: Long,
) {
    suspend fun show() {
        // Any failure becomes an empty list, and an empty list falls back to the three built-in
        // reasons, so the dialog always opens.
        val labels = runCatching { withContext(Dispatchers.IO) { ChaChaApi.reportLabels(type) } }.getOrNull().orEmpty()
        val reasons = labels.map(ChaChaReportLabel::displayName).ifEmpty { listOf("违规内容", "广告骚扰", "其他") }
        AlertDialog.Builder(activity)
            .setTitle(if (type == 1) "举报帖子" else "举报评论")
            .setItems(reasons.toTypedArray(), CommunityReportDialogListener(activity, type, targetId, reasons))
            .show()
    }
}
