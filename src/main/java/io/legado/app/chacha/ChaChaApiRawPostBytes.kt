/*
 * Sends values, merged through commonForm, as a URL-encoded form POST and hands back the body
 * bytes unchanged.
 */
package io.legado.app.chacha

import io.legado.app.help.http.HttpClientProvider

/**
 * Returns raw response bytes without parsing.
 */
suspend fun ChaChaApi.rawPostBytes(urlString: String, values: Map<String, String>): ByteArray {
    val form = commonForm(values)
    val body = okhttp3.FormBody.Builder()
        .apply {
            form.forEach { (name, value) -> add(name, value.toString()) }
        }
        .build()
    val request = okhttp3.Request.Builder()
        .url(urlString)
        .post(body)
        .build()
    // use closes the response after reading; a non-2xx status throws ApiLineHttpException, and a
    // null body yields an empty array.
    return HttpClientProvider.okHttpClient().newCall(request).execute().use { response ->
        if (!response.isSuccessful) {
            throw ChaChaApi.ApiLineHttpException(response.code, response.message)
        }
        response.body?.bytes() ?: ByteArray(0)
    }
}
