/*
 * Runs a ping session against one host and publishes its progress and results through Compose
 * mutable states. run first resolves the host name off the main thread with HostResolver, then
 * makes up to pingCount reachability probes with PingProbe, each giving a PingResult, while
 * building a text transcript and then statistics through buildPingStats. The caller may set
 * isPingingState to false to stop between probes, and run sets it to false whenever it ends.
 */
package io.legado.app.ui.debug

import androidx.compose.runtime.MutableState
import java.net.InetAddress
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PingRunner(
    private val strResolveFailed: String,
    private val pingCount: Int,
    private val strReplyFrom: String,
    private val strTimeoutMsg: String,
    private val strStatistics: String,
    private val strPackets: String,
    private val strError: String,
    private val hostState: MutableState<String>,
    private val pingOutputState: MutableState<String>,
    private val isPingingState: MutableState<Boolean>,
    private val resolvedIpState: MutableState<String>,
    private val currentProgressState: MutableState<Int>,
    private val pingTimeout: Int,
    private val pingResultsState: MutableState<List<PingResult>>,
    private val pingStatsState: MutableState<PingStats>
) {
    class HostResolver(private val hostState: MutableState<String>) {
        /**
         * Reads the host text at call time and turns any lookup exception into null, so run can
         * print the resolve-failure message instead of an error.
         */
        suspend fun resolve(): InetAddress? {
            return withContext(Dispatchers.IO) {
                try {
                    InetAddress.getByName(hostState.value)
                } catch (e: Exception) {
                    null
                }
            }
        }
    }

    class PingProbe(
        private val address: InetAddress,
        private val pingTimeout: Int,
        private val startTime: Long,
        private val i: Int
    ) {
        suspend fun probe(): PingResult {
            return withContext(Dispatchers.IO) {
                try {
                    val reachable = address.isReachable(pingTimeout)
                    // Measured from the startTime that run takes just before the probe, so it
                    // counts the whole isReachable wait, up to pingTimeout milliseconds, whether
                    // or not the host answered.
                    val elapsed = System.currentTimeMillis() - startTime
                    PingResult(seq = i, success = reachable, time = elapsed)
                } catch (e: Exception) {
                    // A thrown probe becomes a failed result, so the loop goes on to the next
                    // sequence number.
                    PingResult(seq = i, success = false, error = e.message)
                }
            }
        }
    }

    suspend fun run() {
        val output = StringBuilder()
        val results = mutableListOf<PingResult>()
        val successTimes = mutableListOf<Long>()

        output.appendLine("PING ${hostState.value}")

        try {
            val addressObj = HostResolver(hostState).resolve()
            if (addressObj == null) {
                output.appendLine("\n$strResolveFailed")
                pingOutputState.value = output.toString()
                // Returning inside try still runs finally, so isPingingState is cleared on a
                // resolve failure too.
                return
            }

            resolvedIpState.value = addressObj.hostAddress ?: ""
            output.appendLine("(${addressObj.hostAddress})")
            output.appendLine()

            for (i in 1..pingCount) {
                // Checked only before each probe, so a stop takes effect after the current probe;
                // with pingCount 4, stopping during probe 2 leaves results 1 and 2.
                if (!isPingingState.value) break

                currentProgressState.value = i
                val startTime = System.currentTimeMillis()

                val result = PingProbe(addressObj, pingTimeout, startTime, i).probe()
                results.add(result)
                // Publishes a fresh copy each round, so the state holds a new list value rather
                // than the list still being filled.
                pingResultsState.value = results.toList()

                val elapsed = result.time
                if (result.success) {
                    successTimes.add(elapsed)
                    output.appendLine("%3d".format(i) + ": $strReplyFrom ${addressObj.hostAddress}: time=${elapsed}ms")
                } else {
                    output.appendLine("%3d".format(i) + ": $strTimeoutMsg")
                }
            }

            output.appendLine()
            output.appendLine("--- ${hostState.value} $strStatistics ---")

            val stats = buildPingStats(results, successTimes)
            pingStatsState.value = stats

            // With 1 of 4 lost and a lossRate of 0.25, this prints 25.0% loss.
            output.appendLine("$strPackets: sent=${stats.sent}, received=${stats.received}, lost=${stats.lost} (${"%.1f".format(stats.lossRate * 100)}% loss)")
            // The rtt line is left out when no probe succeeded.
            if (successTimes.isNotEmpty()) {
                output.appendLine("rtt min/avg/max = ${stats.minTime}/${stats.avgTime}/${stats.maxTime} ms")
            }

            pingOutputState.value = output.toString()
        } catch (e: Exception) {
            // Any exception replaces the partial transcript with only the error text.
            pingOutputState.value = "$strError: ${e.message}"
        } finally {
            isPingingState.value = false
        }
    }
}
