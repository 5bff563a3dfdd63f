/*
 * Optional announcement title and content, each defaulting to null.
 */
package io.legado.app.chacha

data class ChaChaAnnouncementConfiguration(
    val title: String? = null,
    val content: String? = null
)
