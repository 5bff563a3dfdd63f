/*
 * Holds a numeric follow status, which defaults to 0.
 */
package io.legado.app.chacha

data class ChaChaFollowStatus(val status: Int = 0) {

    /**
     * Status values 1 and 2 both count as following.
     */
    fun isFollowing(): Boolean = status == 1 || status == 2
}
