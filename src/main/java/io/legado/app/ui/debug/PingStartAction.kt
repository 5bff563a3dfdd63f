/*
 * Starts a ping run from user input held in Compose state. The count and interval text are parsed
 * with defaults, and every result holder is reset. Localized message templates are read, and a
 * PingRunner coroutine then receives the templates and those holders.
 */
package io.legado.app.ui.debug

import android.content.Context
import androidx.compose.runtime.MutableState
import io.legado.app.R
import io.legado.app.utils.toastOnUi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 开始 Ping
 */
class PingStartAction(
    private val context: Context,
    private val scope: CoroutineScope,
    private val host: MutableState<String>,
    private val countText: MutableState<String>,
    private val intervalText: MutableState<String>,
    private val loading: MutableState<Boolean>,
    private val results: MutableState<List<PingResult>>,
    private val statistics: MutableState<PingStats?>,
    private val resolvedAddress: MutableState<String>,
    private val lastError: MutableState<String>,
    private val receivedCount: MutableState<Int>,
) : () -> Unit {
    /**
     * Validates the input, clears the previous run, then starts a PingRunner in the scope.
     */
    override fun invoke() {
        if (host.value.isBlank()) {
            context.toastOnUi(R.string.debug_ping_host_empty)
            return
        }
        // Unparseable text falls back to defaults: "abc" gives 4 packets and an empty interval
        // gives 3000; the interval gets no range check.
        val count = countText.value.toIntOrNull() ?: 4
        val interval = intervalText.value.toIntOrNull() ?: 3000
        // Only 1 to 100 packets pass, so "0" or "150" show a toast and leave the previous results
        // untouched.
        if (count !in 1..100) {
            context.toastOnUi(R.string.debug_ping_count_invalid)
            return
        }
        // Cleared before launch so the screen starts empty for the new run.
        loading.value = true
        results.value = emptyList()
        statistics.value = null
        resolvedAddress.value = ""
        lastError.value = ""
        receivedCount.value = 0

        val resolveFailedMsg = context.getString(R.string.debug_ping_resolve_failed)
        val replyFromMsg = context.getString(R.string.debug_ping_reply_from)
        val timeoutMsg = context.getString(R.string.debug_ping_timeout_msg)
        val statisticsHeader = context.getString(R.string.debug_ping_statistics)
        val packetsSuffix = context.getString(R.string.debug_ping_packets)
        val errorPrefix = context.getString(R.string.debug_error)
        scope.launch {
            // The nullable holder is cast to the non-null type PingRunner takes; its value is
            // still null at this point.
            @Suppress("UNCHECKED_CAST")
            PingRunner(
                resolveFailedMsg, count, replyFromMsg, timeoutMsg, statisticsHeader, packetsSuffix,
                errorPrefix, host, lastError, loading, resolvedAddress, receivedCount, interval,
                results, statistics as MutableState<PingStats>
            ).run()
        }
    }
}
