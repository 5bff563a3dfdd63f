/*
 * Holds one message notification's fields; every property has a default, so an omitted number
 * becomes 0 and an omitted text becomes null.
 */
package io.legado.app.chacha

data class ChaChaMessageNotification(
    val id: Long = 0,
    val title: String? = null,
    val content: String? = null,
    val type: Int = 0,
    val time: String? = null,
    val postid: Long = 0,
    val pic_url: String? = null,
    val user_id: Long = 0,
    val status: Int = 0
)
