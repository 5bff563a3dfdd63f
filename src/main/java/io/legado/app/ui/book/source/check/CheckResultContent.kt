/*
 * Draws one CheckResult in one of three forms chosen by kind: a two-line title from its detail, a
 * column of labeled detail rows, or a padded small label showing its response. The caller
 * constructs it with the result and kind, then invokes it inside a composition.
 */
package io.legado.app.ui.book.source.check

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.common.pageSecondaryTextColor

class CheckResultContent(
    private val result: CheckResult,
    private val kind: Int
) : @Composable () -> Unit {
    // kind 0: dialog title text, 1: dialog detail rows, otherwise: response label
    @Composable
    override fun invoke() {
        when (kind) {
            0 -> Text(
                text = result.detail,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )

            1 -> Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // On failure the status shows errorMessage, falling back to a fixed failure label
                // when that is null.
                val status = if (result.success) "成功" else result.errorMessage ?: "失败"
                val errorType = result.errorType
                infoRow("状态", status)
                infoRow("响应", result.response())
                // The type row is skipped when errorType is NONE, so the column has three rows in
                // that case and four otherwise.
                if (errorType != CheckErrorType.NONE) {
                    infoRow("类型", errorTypeLabel(errorType))
                }
                infoRow("地址", result.url)
            }

            else -> Text(
                text = result.response(),
                modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
                color = pageSecondaryTextColor(),
                style = MaterialTheme.typography.labelMedium
            )
        }
    }

}
