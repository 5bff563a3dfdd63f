/*
 * Posts via rawPost, passing verifyResponseSign on to parseResponse with the reply.
 */
package io.legado.app.chacha

suspend fun ChaChaApi.post(urlString: String, values: Map<String, String>, verifyResponseSign: Boolean): Any? {
    val responseText = rawPost(urlString, values)
    return parseResponse(responseText, verifyResponseSign)
}
