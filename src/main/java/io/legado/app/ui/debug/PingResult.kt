/*
 * One ping attempt: sequence number, outcome, elapsed time and error text.
 */
package io.legado.app.ui.debug

data class PingResult(
    val seq: Int,
    val success: Boolean,
    val time: Long = 0,
    val error: String? = null
)
