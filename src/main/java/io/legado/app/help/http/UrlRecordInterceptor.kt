package io.legado.app.help.http

import io.legado.app.data.appDb
import io.legado.app.data.entities.UrlRecord
import io.legado.app.help.config.AppConfig
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

/**
 * Writes one url record for each request of the app's client while [AppConfig.recordUrl] is on:
 * method, URL, host, response code (0 when no response came), error and duration.
 */
object UrlRecordInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // While recording is off, requests pass through with no timing and no database write.
        if (!AppConfig.recordUrl) return chain.proceed(request)
        val start = System.currentTimeMillis()
        val response = try {
            chain.proceed(request)
        } catch (e: IOException) {
            record(request, 0, e.localizedMessage ?: e.javaClass.simpleName, start)
            // Rethrown so that the caller still sees the failure.
            throw e
        }
        // Recorded when the headers arrive, so the duration leaves out reading the body.
        record(request, response.code, null, start)
        return response
    }

    private fun record(request: Request, code: Int, error: String?, start: Long) {
        val url = request.url
        // sourceName is the request's String tag, or null when there is none.
        val record = UrlRecord(
            url = url.toString(),
            domain = url.host,
            method = request.method,
            responseCode = code,
            errorMsg = error,
            duration = System.currentTimeMillis() - start,
            timestamp = start,
            sourceName = request.tag(String::class.java)
        )
        // A record that cannot be written must not fail the request itself.
        runCatching { appDb.urlRecordDao.insert(record) }.onFailure { it.printStackTrace() }
    }
}
