/*
 * Shows a cache summary: a label, the total size as text and an item count. The layout depends on
 * the width the parent allows. The class holds only the two values and exposes one composable.
 * That composable must run inside a BoxWithConstraints so that maxWidth is available. Narrow
 * widths stack everything in one column, and wider ones place a left and a right column side by
 * side.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Save
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.legado.app.utils.ClipboardUtils.formatSize as formatFileSize

/**
 * Holds the byte total and item count as read-only values, so showing different numbers takes a
 * new instance.
 */
class CacheSummaryCardContent(
    private val totalBytes: Long,
    private val itemCount: Int,
) {
    @Composable
    fun BoxWithConstraintsScope.Content() {
        // The comparison is strict: 320.dp gives the stacked column, while exactly 360.dp or wider
        // gives the side-by-side row.
        val compactWidth = maxWidth < 360.dp

        if (compactWidth) {
            // 紧凑布局：上下排列
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = "缓存总大小",
                    color = Color.White.copy(alpha = 0.90f),
                    fontSize = 13.sp,
                    style = MaterialTheme.typography.bodyMedium
                )
                // totalBytes goes through formatSize, imported under the alias formatFileSize; the
                // explicit 32.sp fontSize overrides the size in the headlineMedium style.
                Text(
                    text = formatFileSize(totalBytes),
                    color = Color.White,
                    fontSize = 32.sp,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.headlineMedium
                )
                // A Column adds no spacing by itself, so this gap separates the size figure from
                // the count row.
                Spacer(Modifier.height(12.dp))
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // contentDescription is null, so accessibility services treat the icon as
                    // decorative and the count text beside it carries the meaning.
                    Icon(
                        imageVector = Icons.Default.Save,
                        contentDescription = null,
                        tint = Color.White.copy(alpha = 0.80f)
                    )
                    // The count is inserted as-is, so zero items reads "0 项缓存"; the start padding
                    // keeps the text clear of the icon.
                    Text(
                        text = "$itemCount 项缓存",
                        color = Color.White.copy(alpha = 0.85f),
                        fontSize = 13.sp,
                        style = MaterialTheme.typography.bodySmall,
                        modifier = Modifier.padding(start = 8.dp)
                    )
                }
            }
        } else {
            // 宽屏布局：左右布局
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween,
                modifier = Modifier.fillMaxWidth()
            ) {
                // The enclosing row uses fillMaxWidth with SpaceBetween, which puts this column at
                // the left edge and the next one at the right edge.
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = "缓存总大小",
                        color = Color.White.copy(alpha = 0.90f),
                        fontSize = 13.sp,
                        style = MaterialTheme.typography.bodyMedium
                    )
                    // Same formatted size as the compact branch, but at 36.sp instead of 32.sp.
                    Text(
                        text = formatFileSize(totalBytes),
                        color = Color.White,
                        fontSize = 36.sp,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.headlineMedium
                    )
                }
                // End alignment right-aligns the icon and count within this column.
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.End
                ) {
                    Icon(
                        imageVector = Icons.Default.Save,
                        contentDescription = null,
                        tint = Color.White.copy(alpha = 0.80f),
                        modifier = Modifier.padding(bottom = 4.dp)
                    )
                    // Alpha is 0.80f here, while the compact branch draws the same count at 0.85f.
                    Text(
                        text = "$itemCount 项缓存",
                        color = Color.White.copy(alpha = 0.80f),
                        fontSize = 13.sp,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }
        }
    }
}
