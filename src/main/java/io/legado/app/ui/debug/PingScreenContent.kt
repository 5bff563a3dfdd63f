/*
 * Renders the ping tool from values the caller owns, and passes every edit back through its
 * callbacks. A PingStartAction drives the run and writes into states remembered here. A
 * LaunchedEffect per state forwards each new value to the matching caller callback. Those values
 * then return as parameters to draw the progress, statistics, result list and output text.
 * Stopping only flips the shared pinging state, and clearing resets the remembered states so the
 * same effects clear the caller's copies.
 */
package io.legado.app.ui.debug

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Cancel
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Speed
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import io.legado.app.R
import io.legado.app.utils.toastOnUi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Body of the ping tool: host, count and timeout, start/stop, paste and clear, the progress, each
 * probe and the statistics. A start runs [PingRunner] on the states it reports into.
 */
@Composable
fun PingScreenContent(
    context: Context,
    scope: CoroutineScope,
    host: String,
    onHostChange: (String) -> Unit,
    count: String,
    onCountChange: (String) -> Unit,
    timeout: String,
    onTimeoutChange: (String) -> Unit,
    isRunning: Boolean,
    results: List<PingResult>,
    onResultsChange: (List<PingResult>) -> Unit,
    stats: PingStats?,
    onStatsChange: (PingStats?) -> Unit,
    ownIP: String,
    onOwnIPChange: (String) -> Unit,
    errorMessage: String,
    onErrorMessageChange: (String) -> Unit,
    currentTest: Int,
    onCurrentTestChange: (Int) -> Unit,
    isIntranet: Boolean,
    onIntranetChange: (Boolean) -> Unit,
    onRunningChange: (Boolean) -> Unit
) {
    val clipboard = LocalClipboardManager.current
    // Remembered once but overwritten with the current host on every composition, so the start and
    // paste actions, which hold this same state object, read the latest text.
    val hostState = remember { mutableStateOf("") }.apply { value = host }
    val output = remember { mutableStateOf("") }
    val pinging = remember { mutableStateOf(false) }
    val resolvedIp = remember { mutableStateOf("") }
    val progress = remember { mutableStateOf(0) }
    val resultsState = remember { mutableStateOf<List<PingResult>>(emptyList()) }
    val statsState = remember { mutableStateOf<PingStats?>(null) }
    // Each effect restarts when its key changes and forwards the new value. They also run on first
    // composition, so entering this screen pushes false, empty lists, null stats, empty strings
    // and zero to the caller, replacing what it held.
    LaunchedEffect(pinging.value) { onRunningChange(pinging.value) }
    LaunchedEffect(resultsState.value) { onResultsChange(resultsState.value) }
    LaunchedEffect(statsState.value) { onStatsChange(statsState.value) }
    LaunchedEffect(resolvedIp.value) { onOwnIPChange(resolvedIp.value) }
    LaunchedEffect(progress.value) { onCurrentTestChange(progress.value) }
    LaunchedEffect(output.value) { onErrorMessageChange(output.value) }
    // Used only for the progress fraction; text that is not a whole number, such as an empty
    // field, falls back to 4.
    val pingCount = count.toIntOrNull() ?: 4
    val countState = remember { mutableStateOf("") }.apply { value = count }
    val timeoutState = remember { mutableStateOf("") }.apply { value = timeout }
    // Kept while context and scope stay the same. It holds the state objects rather than their
    // values, so it sees each later edit through them.
    val start = remember(context, scope) {
        PingStartAction(context, scope, hostState, countState, timeoutState, pinging, resultsState, statsState, resolvedIp, output, progress)
    }
    // Remembered per context, so it keeps the clipboard manager read on the first composition for
    // that context.
    val paste = remember(context) { ClipboardPasteAction(clipboard, context, hostState, 1) }

    Column(
        Modifier.fillMaxSize().padding(top = 64.dp).padding(12.dp).verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        OutlinedTextField(
            value = host, onValueChange = onHostChange, modifier = Modifier.fillMaxWidth(),
            label = { Text(stringResource(R.string.debug_ping_host_hint)) }, singleLine = true
        )
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            OutlinedTextField(
                value = count, onValueChange = onCountChange, modifier = Modifier.weight(1f),
                label = { Text(stringResource(R.string.debug_ping_count)) }, singleLine = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
            )
            OutlinedTextField(
                value = timeout, onValueChange = onTimeoutChange, modifier = Modifier.weight(1f),
                label = { Text(stringResource(R.string.debug_ping_timeout)) }, singleLine = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
            )
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // While running, a press only sets pinging to false. isRunning comes from the caller,
            // which learns of the change through the effect above, so the label switches only
            // after that effect has run.
            Button(
                onClick = {
                    if (isRunning) pinging.value = false else start()
                },
                modifier = Modifier.weight(1f),
                content = if (isRunning) { { Text(stringResource(R.string.debug_ping_stop)) } } else DebugButtonLabels.of(6)
            )
            // The paste writes into hostState, so onHostChange must follow at once; otherwise the
            // next composition would overwrite hostState with the old host parameter and the
            // pasted text would be lost.
            IconButton(onClick = { paste.invoke(); onHostChange(hostState.value) }) {
                ComposableLambdaHolder(28).Content()
            }
            // Clears the remembered results, stats, output and progress, and the effects then pass
            // these on to the caller. The resolved IP is left as it is.
            IconButton(onClick = {
                resultsState.value = emptyList()
                statsState.value = null
                output.value = ""
                progress.value = 0
            }) {
                ComposableLambdaHolder(29).Content()
            }
        }
        if (isRunning) {
            LinearProgressIndicator(
                progress = { currentTest.toFloat() / pingCount },
                modifier = Modifier.fillMaxWidth()
            )
        }
        // Drawn only while the caller holds stats; the average gets an ms suffix.
        stats?.let {
            Card(Modifier.fillMaxWidth()) {
                Row(Modifier.fillMaxWidth().padding(12.dp), horizontalArrangement = Arrangement.SpaceEvenly) {
                    StatItem(stringResource(R.string.debug_ping_sent), it.sent.toString())
                    StatItem(stringResource(R.string.debug_ping_success), it.received.toString(), Color(0xFF4CAF50))
                    StatItem(stringResource(R.string.debug_ping_failed), it.lost.toString(), MaterialTheme.colorScheme.error)
                    StatItem(stringResource(R.string.debug_ping_avg_time), "${it.avgTime}ms")
                }
            }
        }
        if (results.isNotEmpty()) {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Counts are taken from the result list on each composition; for example, three
                // successful and one failed result give 3 and 1. The IP chip appears only once an
                // own IP is known.
                StatChip(Icons.Default.CheckCircle, stringResource(R.string.debug_ping_success), results.count { it.success }.toString(), Color(0xFF4CAF50))
                StatChip(Icons.Default.Cancel, stringResource(R.string.debug_ping_failed), results.count { !it.success }.toString(), MaterialTheme.colorScheme.error)
                if (ownIP.isNotEmpty()) StatChip(Icons.Default.Speed, "IP", ownIP, MaterialTheme.colorScheme.primary)
            }
            results.forEach { PingResultItem(it) }
        }
        // Shows the text the start action wrote into output, in a selectable monospaced card so it
        // can be copied.
        if (errorMessage.isNotEmpty()) {
            Card(Modifier.fillMaxWidth()) {
                SelectionContainer {
                    Text(errorMessage, Modifier.padding(12.dp), fontFamily = FontFamily.Monospace)
                }
            }
        }
    }
}
