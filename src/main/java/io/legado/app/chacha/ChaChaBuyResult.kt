/*
 * Plain data holder of five nullable strings, each defaulting to null.
 */
package io.legado.app.chacha

data class ChaChaBuyResult(
    val order_number: String? = null,
    val pay_url: String? = null,
    val url: String? = null,
    val qrcode: String? = null,
    val content: String? = null
)
