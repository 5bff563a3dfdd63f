/*
 * Pairs an optional sender profile with an optional message; both default to null.
 */
package io.legado.app.chacha

data class ChaChaChatLogEntry(
    val fromUser: ChaChaUserInfo? = null,
    val message: ChaChaChatMessage? = null
)
