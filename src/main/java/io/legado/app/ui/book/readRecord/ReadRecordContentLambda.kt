/*
 * Renders one small composable chosen by a fixed integer index, reading the held state value on
 * each composition. Index 0 shows a selection count, 1 and 2 a title and icon for the current
 * filter, 3 a play or pause icon, 4 and 5 Boolean switch visuals, and any other index a URL record
 * header with a count. Each branch casts the state to the type it expects, so the holder passed in
 * must match the index.
 */
package io.legado.app.ui.book.readRecord

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AutoAwesome
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.List
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.material.icons.filled.Timeline
import androidx.compose.material.icons.filled.ToggleOff
import androidx.compose.material.icons.filled.ToggleOn
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Slot content shared by the read record, debug log and URL record screens;
 * [index] picks which piece is drawn from the value held in [stateHolder].
 */
class ReadRecordContentLambda(
    private val stateHolder: State<*>,
    private val index: Int
) {
    @Composable
    operator fun invoke() {
        // Reading the value inside the composable subscribes this call to the holder, so a new
        // value triggers recomposition.
        val state = stateHolder.value
        when (index) {
            0 -> {
                // Index 0 requires a ReadRecordUiState, and the heading counts its selected
                // entries; three selected gives 已选择 3 项.
                state as ReadRecordUiState
                Text("已选择 ${state.selected.size} 项", style = MaterialTheme.typography.titleMedium)
            }
            1 -> Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                Text("阅读记录", style = MaterialTheme.typography.titleLarge.copy(fontSize = 20.sp, fontWeight = FontWeight.Medium))
                // The when has no else branch, so adding a ReadRecordFilter constant requires a
                // label here for this to compile.
                val label = when (state as ReadRecordFilter) {
                    ReadRecordFilter.AGGREGATE -> "汇总视图"
                    ReadRecordFilter.TIMELINE -> "时间线视图"
                    ReadRecordFilter.LATEST -> "最后阅读"
                    ReadRecordFilter.READ_TIME -> "阅读时长"
                }
                Text(label, color = MaterialTheme.colorScheme.onSecondary, style = MaterialTheme.typography.labelMedium)
            }
            2 -> Icon(
                imageVector = when (state as ReadRecordFilter) {
                    ReadRecordFilter.AGGREGATE -> Icons.Default.Timeline
                    ReadRecordFilter.TIMELINE -> Icons.Default.List
                    ReadRecordFilter.LATEST -> Icons.Default.AutoAwesome
                    ReadRecordFilter.READ_TIME -> Icons.Default.Schedule
                },
                contentDescription = "切换视图"
            )
            // A true state shows the play icon described as 继续, and a false state shows the pause
            // icon described as 暂停.
            3 -> Icon(
                imageVector = if (state as Boolean) Icons.Default.PlayArrow else Icons.Default.Pause,
                contentDescription = if (state) "继续" else "暂停"
            )
            4 -> Row(verticalAlignment = Alignment.CenterVertically) {
                Text("开启URL记录")
                Spacer(Modifier.weight(1f))
                // The check mark appears only while the state is true, and the weighted spacer
                // pushes it to the row's end.
                if (state as Boolean) Icon(Icons.Default.Check, null, tint = MaterialTheme.colorScheme.primary)
            }
            // The same kind of Boolean state picks the on or off toggle icon, with no content
            // description.
            5 -> Icon(
                imageVector = if (state as Boolean) Icons.Default.ToggleOn else Icons.Default.ToggleOff,
                contentDescription = null
            )
            else -> Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                Text("URL访问记录", style = MaterialTheme.typography.titleLarge.copy(fontSize = 20.sp, fontWeight = FontWeight.Medium))
                // The fallback branch accepts any Number, and the count line shows only above
                // zero: 5 gives 共 5 条记录, while 0 shows just the title.
                val count = state as Number
                if (count.toInt() > 0) {
                    Text("共 ${count.toInt()} 条记录", color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.labelMedium)
                }
            }
        }
    }
}
