/*
 * Holds a report's type, target id, tag and content, and passes them unchanged to
 * ChaChaApi.reportTarget.
 */
package io.legado.app.ui.main.community

import io.legado.app.chacha.ChaChaApi

class ReportTargetRequest(
    private val type: Int,
    private val targetId: Long,
    private val tag: String,
    private val content: String
) {
    suspend fun run() = ChaChaApi.reportTarget(type, targetId, tag, content)
}
