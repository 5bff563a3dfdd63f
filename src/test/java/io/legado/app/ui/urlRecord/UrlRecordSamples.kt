package io.legado.app.ui.urlRecord

import io.legado.app.help.config.AppConfig
import io.legado.app.help.http.newCallStrResponse
import io.legado.app.help.http.okHttpClient
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer

/**
 * For the start command (START_SEED=io.legado.app.ui.urlRecord.UrlRecordSamples): recording on,
 * the app's client requests three pages of a local server, one of them missing.
 */
class UrlRecordSamples : Runnable {
    override fun run() = runBlocking {
        MockWebServer().use { server ->
            listOf(200, 200, 404).forEach { server.enqueue(MockResponse().setResponseCode(it).setBody("page")) }
            AppConfig.recordUrl = true
            for (path in listOf("/search?key=三体", "/book/42", "/book/42/toc")) {
                okHttpClient.newCallStrResponse { url(server.url(path)) }
            }
        }
    }
}
