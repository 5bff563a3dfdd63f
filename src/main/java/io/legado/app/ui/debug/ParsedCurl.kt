/*
 * Parse result of a curl command: URL, method, ordered headers, body, errors.
 */
package io.legado.app.ui.debug

data class ParsedCurl(
    val url: String,
    val method: String,
    val headers: LinkedHashMap<String, String>,
    val body: String?,
    val errors: ArrayList<String>
)
