/*
 * Draws one month of reading as a heatmap from per-day session counts and durations.
 * HeatmapCalendar keeps the viewed month as local state and totals that month's days for the stats
 * row. It then hands the maps, the mode and the selected day to MonthCalendarGrid, which scales
 * each day with heatLevel against the month's maximum and colours it by levelAlphas. HeatmapLegend
 * draws the same five steps. The selected date and the mode stay with the caller and only change
 * through the callbacks.
 */
@file:JvmName("HeatmapCalendarComponents")

package io.legado.app.ui.book.readRecord.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.FilterChip
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.legado.app.ui.book.readRecord.readRecordPiece
import java.time.LocalDate
import java.time.YearMonth

/** Steps of the heatmap colour: none, then four levels up to the month's busiest day. */
private val levelAlphas = listOf(0f, 0.25f, 0.45f, 0.7f, 1f)

/** The colour level (0 to 4) of [value] against the month's largest [max]. */
fun heatLevel(value: Long, max: Long): Int =
    if (value <= 0 || max <= 0) 0 else (1 + (value * 4 - 1) / max).toInt().coerceIn(1, 4)

/** Reading time as the calendar and the lists write it: 1小时5分钟, 12分钟, 40秒. */
fun formatDuration(millis: Long): String {
    // Integer division drops partial seconds, so 59,999 ms gives 59 and anything under 1000 ms
    // gives 0秒.
    val seconds = millis / 1000
    val hours = seconds / 3600
    // This is minutes within the hour: 3,900 s gives hours 1 and 65 % 60 = 5, which prints 1小时5分钟;
    // leftover seconds are then dropped.
    val minutes = seconds / 60 % 60
    return when {
        hours > 0 -> "${hours}小时${minutes}分钟"
        // This branch is reached only when hours is 0, so 720 s prints 12分钟; below 60 s the else
        // branch prints the seconds, for example 40秒.
        minutes > 0 -> "${minutes}分钟"
        else -> "${seconds}秒"
    }
}

/**
 * A month of reading as a heatmap: days coloured by the number of sessions or by reading time
 * ([mode]), month navigation, the month's totals; a tap on a day selects it ([onDateSelected]
 * gets null when the selected day is tapped again).
 */
@Composable
fun HeatmapCalendar(
    countsByDay: Map<LocalDate, Int>,
    durationByDay: Map<LocalDate, Long>,
    mode: ReadRecordData,
    selectedDate: LocalDate?,
    onDateSelected: (LocalDate?) -> Unit,
    onModeChange: (ReadRecordData) -> Unit,
    onDismiss: () -> Unit,
) {
    // remember has no key, so the month comes from selectedDate, or today, only at first
    // composition; a later selectedDate does not move the view.
    var month by remember { mutableStateOf(YearMonth.from(selectedDate ?: LocalDate.now())) }
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Paging changes only the local month, and the totals and grid below recompute from
            // the same maps.
            IconButton(onClick = { month = month.minusMonths(1) }, content = readRecordPiece(20))
            Text("${month.year}年${month.monthValue}月", style = MaterialTheme.typography.titleMedium)
            IconButton(onClick = { month = month.plusMonths(1) }, content = readRecordPiece(21))
            Spacer(Modifier.weight(1f))
            // Each chip's selected state comes from the caller's mode, so the highlight changes
            // only once the caller passes back the new mode.
            FilterChip(mode == ReadRecordData.COUNT, SortModeAction(onModeChange, 0), readRecordPiece(18))
            Spacer(Modifier.width(8.dp))
            FilterChip(mode == ReadRecordData.TIME, SortModeAction(onModeChange, 1), readRecordPiece(19))
        }
        // Only dates of the viewed month are summed, so map entries for other months are ignored.
        val days = (1..month.lengthOfMonth()).map { month.atDay(it) }
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
            // A day counts as read only when its session count is above 0; a duration alone does
            // not count it.
            StatItem("阅读天数", "${days.count { (countsByDay[it] ?: 0) > 0 }}天", Modifier.weight(1f))
            StatItem("阅读次数", "${days.sumOf { countsByDay[it] ?: 0 }}次", Modifier.weight(1f))
            StatItem("阅读时长", formatDuration(days.sumOf { durationByDay[it] ?: 0L }), Modifier.weight(1f))
        }
        MonthCalendarGrid(month, countsByDay, durationByDay, mode, selectedDate, onDateSelected)
        Row(verticalAlignment = Alignment.CenterVertically) {
            HeatmapLegend()
            Spacer(Modifier.weight(1f))
            // 显示全部 appears only while a day is selected, and it clears the day by passing null.
            if (selectedDate != null) {
                Text(
                    "显示全部", color = MaterialTheme.colorScheme.primary,
                    modifier = Modifier.clickable { onDateSelected(null) }.padding(8.dp)
                )
            }
            Text("收起", color = MaterialTheme.colorScheme.primary, modifier = Modifier.clickable(onClick = onDismiss).padding(8.dp))
        }
    }
}

@Composable
fun StatItem(label: String, value: String, modifier: Modifier = Modifier) {
    Column(modifier.padding(vertical = 4.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(value, style = MaterialTheme.typography.titleMedium)
        Text(label, style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
    }
}

/** Week rows from Monday; each day cell is coloured by its level and says its day of month. */
@Composable
fun MonthCalendarGrid(
    yearMonth: YearMonth,
    countsByDay: Map<LocalDate, Int>,
    durationByDay: Map<LocalDate, Long>,
    mode: ReadRecordData,
    selectedDate: LocalDate?,
    onDayClick: (LocalDate?) -> Unit,
) {
    // Counts are widened to Long so that heatLevel takes one type in both modes.
    val value = { day: LocalDate ->
        if (mode == ReadRecordData.COUNT) (countsByDay[day] ?: 0).toLong() else durationByDay[day] ?: 0L
    }
    val days = (1..yearMonth.lengthOfMonth()).map { yearMonth.atDay(it) }
    // Every month has at least 28 days, so maxOf always has input; if all days are 0, max is 0 and
    // every cell gets level 0.
    val max = days.maxOf(value)
    // Monday-based padding: dayOfWeek 1 (Monday) adds no blanks and 7 (Sunday) adds six, so day 1
    // lands in its weekday column.
    val cells = List(yearMonth.atDay(1).dayOfWeek.value - 1) { null } + days
    val accent = MaterialTheme.colorScheme.primary
    Row(Modifier.fillMaxWidth()) {
        listOf("一", "二", "三", "四", "五", "六", "日").forEach {
            Text(it, Modifier.weight(1f), textAlign = TextAlign.Center, style = MaterialTheme.typography.labelSmall)
        }
    }
    // The last chunk may hold fewer than seven cells; getOrNull turns the missing ones into empty
    // boxes so the columns stay aligned.
    cells.chunked(7).forEach { week ->
        Row(Modifier.fillMaxWidth()) {
            (0 until 7).forEach { i ->
                val day = week.getOrNull(i)
                Box(Modifier.weight(1f).aspectRatio(1f).padding(2.dp), contentAlignment = Alignment.Center) {
                    if (day != null) {
                        // Worked example with max 10: value 1 gives 1 + 3/10 = 1, value 5 gives 1
                        // + 19/10 = 2, and value 10 gives 1 + 39/10 = 4.
                        val level = heatLevel(value(day), max)
                        val selected = day == selectedDate
                        // At levels 3 and 4, alphas 0.7 and 1, the text switches to white so it
                        // stays readable on the strong accent.
                        val text = if (level >= 3) Color.White else MaterialTheme.colorScheme.onSurface
                        // Level 0 uses surfaceVariant instead of a zero-alpha accent. The selected
                        // day gets a 2 dp error-coloured border, and the content description is
                        // the ISO date.
                        Box(
                            Modifier.matchParentSize()
                                .background(
                                    if (level == 0) MaterialTheme.colorScheme.surfaceVariant else accent.copy(alpha = levelAlphas[level]),
                                    RoundedCornerShape(4.dp)
                                )
                                .then(if (selected) Modifier.border(2.dp, MaterialTheme.colorScheme.error, RoundedCornerShape(4.dp)) else Modifier)
                                .semantics { contentDescription = day.toString() }
                                .clickable(onClick = DateSelectAction(onDayClick, selected, day, 0))
                        )
                        // The number is placed after the coloured box, so it draws on top of it.
                        Text("${day.dayOfMonth}", color = text, fontSize = 11.sp)
                    }
                }
            }
        }
    }
}

@Composable
fun HeatmapLegend() {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text("少", style = MaterialTheme.typography.labelSmall)
        // This uses the same alphas and the same surfaceVariant for level 0 as the grid cells, so
        // the legend matches them.
        levelAlphas.forEachIndexed { level, alpha ->
            Box(
                Modifier.padding(2.dp).size(10.dp).background(
                    if (level == 0) MaterialTheme.colorScheme.surfaceVariant else MaterialTheme.colorScheme.primary.copy(alpha = alpha),
                    RoundedCornerShape(2.dp)
                )
            )
        }
        Text("多", style = MaterialTheme.typography.labelSmall)
    }
}
