/*
 * Shows a network test screen and builds the summary numbers for its results. PingTestScreen holds
 * every piece of test state in remembered Compose state and hands each value, with a setter
 * callback, to PingScreenContent, so that child owns all changes and this function only
 * recomposes. The top bar's copy action reads the same state to build a text report. StatChip,
 * StatItem and PingResultItem are small display pieces, and buildPingStats turns a result list and
 * a list of times into a PingStats summary.
 */
@file:JvmName("PingTestScreenKt")

package io.legado.app.ui.debug

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import io.legado.app.ui.config.ConfigTopBar
import io.legado.app.utils.toastOnUi

@Composable
fun PingTestScreen(onBackClick: () -> Unit) {
    val context = LocalContext.current
    val clipboardManager = LocalClipboardManager.current
    // The scope survives recomposition and is cancelled when this screen leaves composition, so
    // work launched with it by the content stops with the screen.
    val scope = rememberCoroutineScope()

    var host by remember { mutableStateOf("") }
    // Count and timeout are kept as strings, starting at "4" and "3000", and are passed to the
    // content unparsed.
    var count by remember { mutableStateOf("4") }
    var timeout by remember { mutableStateOf("3000") }
    var isRunning by remember { mutableStateOf(false) }
    var currentTest by remember { mutableStateOf(0) }
    var results by remember { mutableStateOf<List<PingResult>>(emptyList()) }
    var stats by remember { mutableStateOf<PingStats?>(null) }
    var ownIP by remember { mutableStateOf("") }
    var errorMessage by remember { mutableStateOf("") }

    var isIntranet by remember { mutableStateOf(false) }

    Scaffold(
        topBar = {
            ConfigTopBar(
                title = "网络测试",
                onBackClick = onBackClick,
                onCopyClick = {
                    if (results.isNotEmpty()) {
                        // The success figure divides successful results by currentTest, not by the
                        // list size. Entries are numbered from 1, so the third result prints as
                        // "#3: 42ms", or with its error text if it failed.
                        clipboardManager.setText(AnnotatedString("测试主机: $host\n统计: ${results.count { it.success }}/$currentTest 次成功\n\n" +
                                    results.mapIndexed { index, r ->
                                        if (r.success) "#${index+1}: ${r.time}ms"
                                        else "#${index+1}: ${r.error}"
                                    }.joinToString("\n")
                                ))
                        // The toast only shows when there was something to copy. With no results,
                        // the copy action does nothing at all.
                        context.toastOnUi("报告已复制")
                    }
                }
            )
        },
        containerColor = Color.Transparent
    ) { _ ->
        PingScreenContent(
            context = context,
            scope = scope,
            host = host,
            onHostChange = { host = it },
            count = count,
            onCountChange = { count = it },
            timeout = timeout,
            onTimeoutChange = { timeout = it },
            isRunning = isRunning,
            results = results,
            onResultsChange = { results = it },
            stats = stats,
            onStatsChange = { stats = it },
            ownIP = ownIP,
            onOwnIPChange = { ownIP = it },
            errorMessage = errorMessage,
            onErrorMessageChange = { errorMessage = it },
            currentTest = currentTest,
            onCurrentTestChange = { currentTest = it },
            isIntranet = isIntranet,
            onIntranetChange = { isIntranet = it },
            onRunningChange = { isRunning = it }
        )
    }
}

@Composable
fun StatChip(icon: ImageVector, label: String, value: String, color: Color) {
    // Only the background is tinted with the color at 10% alpha. The icon and text use the full
    // color so they stay readable on it.
    Surface(shape = RoundedCornerShape(16.dp), color = color.copy(alpha = 0.1f)) {
        Row(
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon has no content description because the label text beside it already carries
            // the meaning.
            Icon(icon, contentDescription = null, tint = color, modifier = Modifier.size(16.dp))
            Spacer(Modifier.width(4.dp))
            Text("$label: $value", style = MaterialTheme.typography.labelMedium, color = color)
        }
    }
}

@Composable
fun StatItem(label: String, value: String, color: Color = MaterialTheme.colorScheme.primary) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(value, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold, color = color)
        Text(label, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
    }
}

@Composable
fun PingResultItem(result: PingResult) {
    // A success gets a fixed green at 10% alpha, and a failure gets the theme's error color at the
    // same alpha.
    Surface(shape = RoundedCornerShape(8.dp), color = if (result.success) Color(0xFF4CAF50).copy(alpha = 0.1f) else MaterialTheme.colorScheme.error.copy(alpha = 0.1f)) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                if (result.success) "${result.time}ms" else "${result.error}",
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
}

fun buildPingStats(results: List<PingResult>, times: List<Long>): PingStats {
    val total = results.size
    val success = results.count { it.success }
    val failed = total - success
    // The total > 0 check avoids 0f/0, which would give NaN. The loss is a fraction, not a
    // percent: 1 failure in 4 gives 0.25f.
    val packetLoss = if (total > 0) failed.toFloat() / total else 0f
    // minTime and maxTime are the smallest and largest samples. With no times, all three are 0.
    val minTime = times.minOrNull() ?: 0L
    val maxTime = times.maxOrNull() ?: 0L
    // The average is taken over times, not over results, and uses Long division, so it truncates.
    // For example, times of 10 and 15 give 25 / 2 = 12.
    val avgTime = if (times.isNotEmpty()) times.sum() / times.size else 0L
    return PingStats(total, success, failed, packetLoss, minTime, maxTime, avgTime)
}
