package io.legado.app.help.http

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit

object HttpClientProvider {

    /**
     * Built once on first use, so every caller shares its connection pool and the url recording.
     * Connecting allows 15 s and reading 30 s.
     */
    private val client by lazy {
        OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(UrlRecordInterceptor)
            .build()
    }

    fun okHttpClient(): OkHttpClient = client

    /**
     * The same single client as okHttpClient().
     */
    val okHttpClient: OkHttpClient get() = client
}

/** Runs the request built by [builder], again up to [retry] times on an IO error. */
suspend fun OkHttpClient.newCallStrResponse(retry: Int = 0, builder: Request.Builder.() -> Unit): StrResponse =
    withContext(Dispatchers.IO) {
        val request = Request.Builder().apply(builder).build()
        var error: IOException? = null
        // 0..retry makes retry + 1 tries; for example, retry = 2 tries three times.
        for (i in 0..retry) {
            try {
                // The body is read inside use, so the connection is closed before returning. A
                // missing body gives null text.
                return@withContext newCall(request).execute().use {
                    StrResponse(it, it.body?.string())
                }
            } catch (e: IOException) {
                error = e
            }
        }
        // The loop runs at least once, so error is set by the time this line is reached.
        throw error!!
    }

/** A multipart POST of [form]: files become file parts, everything else its text. */
fun Request.Builder.postMultipart(type: String?, form: Map<String, Any?>) {
    val body = MultipartBody.Builder()
    // A null or unparsable type leaves OkHttp's default multipart type.
    type?.toMediaTypeOrNull()?.let { body.setType(it) }
    form.forEach { (name, value) ->
        if (value is File) {
            // File parts are always sent as application/octet-stream.
            body.addFormDataPart(name, value.name, value.asRequestBody("application/octet-stream".toMediaTypeOrNull()))
        } else {
            // A null value is sent as the text "null".
            body.addFormDataPart(name, value.toString())
        }
    }
    post(body.build())
}

val okHttpClient: OkHttpClient get() = HttpClientProvider.okHttpClient()

/** Runs the request built by [builder], again up to [retry] times on an IO error; the caller closes it. */
suspend fun OkHttpClient.newCallResponse(retry: Int = 0, builder: Request.Builder.() -> Unit): Response =
    withContext(Dispatchers.IO) {
        val request = Request.Builder().apply(builder).build()
        var error: IOException? = null
        for (i in 0..retry) {
            try {
                // The response stays open here; the caller has to close it.
                return@withContext newCall(request).execute()
            } catch (e: IOException) {
                error = e
            }
        }
        throw error!!
    }

/** The body of a successful call; a non-2xx status throws. */
suspend fun OkHttpClient.newCallResponseBody(retry: Int = 0, builder: Request.Builder.() -> Unit): ResponseBody {
    val response = newCallResponse(retry, builder)
    if (!response.isSuccessful) {
        // Closed here because the caller never gets this response.
        response.close()
        throw IOException("HTTP ${response.code} ${response.message}")
    }
    return response.body ?: throw IOException("empty body")
}

/**
 * OkHttp reads the whole body and closes it, so it can be called only once.
 */
fun ResponseBody.text(): String = string()
