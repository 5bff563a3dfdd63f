/*
 * Holds a logged-in user's id, name, token and two integer flags, each with a default.
 */
package io.legado.app.chacha

data class ChaChaLoginUser(
    val id: Long = 0,
    val username: String? = null,
    val usertoken: String? = null,
    val is_section_moderator: Int = 0,
    val is_sign: Int = 0,
)
