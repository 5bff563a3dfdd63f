/*
 * Draws a check status either as a tinted 40dp source icon, when kind is 0, or as a text label for
 * any other kind.
 */
package io.legado.app.ui.book.source.check

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Source
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class StatusContent(private val success: Boolean, private val kind: Int) {
    @Composable
    fun StatusContent() {
        if (kind == 0) {
            Box(contentAlignment = Alignment.Center) {
                // Success tints the icon with onSurface at 82% opacity; failure uses primary at
                // 60% opacity.
                val iconTint = if (success) {
                    MaterialTheme.colorScheme.onSurface.copy(alpha = 0.82f)
                } else {
                    MaterialTheme.colorScheme.primary.copy(alpha = 0.6f)
                }
                Icon(
                    imageVector = Icons.Default.Source,
                    contentDescription = null,
                    modifier = Modifier.size(40.dp),
                    tint = iconTint,
                )
            }
        } else {
            // The label shows a success or failure status string chosen by the same flag.
            Text(if (success) "状态: 成功" else "状态: 失败")
        }
    }
}
