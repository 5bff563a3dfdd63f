/*
 * Holds one product record as immutable values. Its text fields default to null, so callers must
 * handle them being missing.
 */
package io.legado.app.chacha

data class ChaChaProduct(
    val id: Long = 0,
    val product_name: String? = null,
    val product_picture: String? = null,
    val commodity_details: String? = null,
    val commodity_price: String? = null,
    val commodity_inventory: Long = 0,
    val create_time: String? = null,
    val type: Int = 0,
    val appid: Long = 0,
    val payment_method: Int = 0
)
