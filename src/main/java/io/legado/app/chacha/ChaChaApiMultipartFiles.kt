/*
 * Uploads files with text fields in one multipart form POST and parses the reply with
 * parseResponse. Fields from commonForm become text parts, and each file becomes a part under its
 * fieldName, using the file's own name as the filename.
 */
package io.legado.app.chacha

import io.legado.app.help.http.HttpClientProvider
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody

suspend fun ChaChaApi.multipartFiles(
    urlString: String,
    values: Map<String, String?>,
    files: List<ChaChaApi.MultipartFile>
): Any? {
    val form = commonForm(values)
    val body = MultipartBody.Builder()
        .setType(MultipartBody.FORM)
    form.forEach { (name, value) ->
        body.addFormDataPart(name, value.toString())
    }
    files.forEach { file ->
        body.addFormDataPart(
            file.fieldName,
            file.file.name,
            file.file.asRequestBody(file.contentType.toMediaType())
        )
    }
    val request = Request.Builder()
        .url(urlString)
        .post(body.build())
        .build()
    val text = HttpClientProvider.okHttpClient().newCall(request).execute().use { response ->
        if (!response.isSuccessful) {
            throw ChaChaApi.ApiLineHttpException(response.code, response.message)
        }
        // A null body becomes empty text.
        response.body?.string().orEmpty()
    }
    return parseResponse(text)
}
