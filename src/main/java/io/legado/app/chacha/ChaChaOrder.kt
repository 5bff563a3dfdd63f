/*
 * Holds one order record as immutable values. Every field has a default, so an instance can be
 * built with any subset of fields supplied.
 */
package io.legado.app.chacha

data class ChaChaOrder(
    val id: Long = 0,
    val order_number: String? = null,
    val transaction_no: String? = null,
    val product_type: Int = 0,
    val product_name: String? = null,
    val total_amount: String? = null,
    val payment_method: Int = 0,
    val status: Int = 0,
    val create_time: String? = null,
    val payment_time: String? = null,
    val username: String? = null,
    val shop_id: Long = 0,
    val other_content: String? = null,
    val commodity_details: String? = null
)
