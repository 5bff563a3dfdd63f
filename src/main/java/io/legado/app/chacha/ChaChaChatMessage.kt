/*
 * Holds one chat message; the id and numeric types default to zero, and the strings default to
 * null.
 */
package io.legado.app.chacha

data class ChaChaChatMessage(
    val id: Long = 0L,
    val create_time: String? = null,
    val content: String? = null,
    val message_type: Int = 0,
    val image_path: String? = null,
    val money_type: Int = 0,
    val reply: String? = null
)
