/*
 * These are two small Compose building blocks for the source check screen. StatisticItem stacks a
 * tinted icon, a bold value and a muted label in a horizontally centered column. MethodBadge draws
 * an uppercase request method in a rounded chip whose tint depends on the method.
 */
package io.legado.app.ui.book.source.check

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * 统计项组件。
 */
@Composable
internal fun StatisticItem(
    label: String,
    value: String,
    icon: androidx.compose.ui.graphics.vector.ImageVector,
    color: Color,
    modifier: Modifier = Modifier,
) {
    // Only the outer column gets the caller's modifier, and the children build their own, so
    // outside sizing does not change the fixed 20dp icon.
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(contentAlignment = Alignment.Center) {
            // The content description is null, so the icon is decorative and screen readers rely
            // on the value and label texts.
            androidx.compose.material3.Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = color,
            )
        }
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = value,
            style = MaterialTheme.typography.titleMedium,
            fontWeight = FontWeight.Bold,
            color = color,
        )
        Text(
            text = label,
            style = MaterialTheme.typography.labelSmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
    }
}

/**
 * 方法标签组件。
 */
@Composable
internal fun MethodBadge(method: String) {
    // Matching is case-insensitive through uppercase, so "post" also gets the blue tone, and any
    // other method, such as DELETE, falls back to grey.
    val color =
        when (method.uppercase()) {
            "GET" -> Color(0xFF2E7D32)
            "POST" -> Color(0xFF1565C0)
            "PUT" -> Color(0xFFE65100)
            else -> Color(0xFF616161)
        }
    // The background is the same color at 15% alpha, so the fill and the text share one hue.
    Surface(
        tonalElevation = 0.dp,
        color = color.copy(alpha = 0.15f),
        shape = RoundedCornerShape(8.dp),
    ) {
        Text(
            text = method.uppercase(),
            modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
            style = MaterialTheme.typography.labelSmall,
            color = color,
            fontWeight = FontWeight.Bold,
        )
    }
}
