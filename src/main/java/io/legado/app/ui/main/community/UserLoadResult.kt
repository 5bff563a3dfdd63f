/*
 * Holds one loaded page of users plus whether more pages remain.
 */
package io.legado.app.ui.main.community

data class UserLoadResult(
    val list: List<io.legado.app.chacha.ChaChaUserInfo>,
    val hasMore: Boolean
)
