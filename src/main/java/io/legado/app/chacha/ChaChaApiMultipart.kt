/*
 * Posts values, merged through commonForm, as a multipart form and parses the response text with
 * parseResponse.
 */
package io.legado.app.chacha

import io.legado.app.help.http.HttpClientProvider
import io.legado.app.help.http.newCallStrResponse
import io.legado.app.help.http.postMultipart

suspend fun ChaChaApi.multipart(urlString: String, values: Map<String, Any?>): Any? {
    val form = commonForm(values)
    val response = HttpClientProvider.okHttpClient().newCallStrResponse(0) {
            url(urlString)
            postMultipart("multipart/form-data", form)
        }
    // A non-2xx status throws ApiLineHttpException with the code and message before any parsing.
    if (!response.isSuccessful) {
        throw ChaChaApi.ApiLineHttpException(response.code(), response.message())
    }
    val body = response.body.orEmpty()
    return parseResponse(body)
}
