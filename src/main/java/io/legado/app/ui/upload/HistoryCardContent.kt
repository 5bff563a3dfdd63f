/*
 * Draws the inner row of an upload history card. When kind is 0 it shows a primary-tinted link
 * icon beside the entry's download URL; any other kind shows an error-tinted warning icon beside
 * its error message. Both branches use the same 16dp icon and 8dp gap, with weighted text that
 * takes the width left in the row.
 */
package io.legado.app.ui.upload

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Link
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import io.legado.app.data.entities.UploadHistory

/**
 * 历史记录卡片内容复用
 */
@Composable
fun HistoryCardContent(
    kind: Int,
    history: UploadHistory
) {
    // Vertical centering keeps the small icon level with text of one or more lines.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Only 0 selects the link layout, so values such as 1 or -1 all render as errors.
        if (kind == 0) {
            // With a null contentDescription, accessibility services treat the icon as decorative.
            Icon(
                imageVector = Icons.Filled.Link,
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = MaterialTheme.colorScheme.primary
            )
            Spacer(Modifier.width(8.dp))
            // Capped at two lines with an ellipsis, so a long URL cannot make the card taller.
            Text(
                text = history.downloadUrl,
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.bodySmall,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
        } else {
            Icon(
                imageVector = Icons.Filled.Warning,
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = MaterialTheme.colorScheme.error
            )
            Spacer(Modifier.width(8.dp))
            // Unlike the URL, the error text sets no maxLines or overflow, so a long message wraps
            // to its full length.
            Text(
                text = history.errorMsg,
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.error
            )
        }
    }
}
