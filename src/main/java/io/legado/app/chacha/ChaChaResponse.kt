/*
 * Generic API response envelope; success means the code equals 1 exactly.
 */
package io.legado.app.chacha

data class ChaChaResponse<T>(
    val code: Int = 0,
    val msg: String? = null,
    val data: T? = null,
    val timestamp: Long? = null,
    val sign: String? = null
) {
    val isSuccess: Boolean get() = code == 1
}
