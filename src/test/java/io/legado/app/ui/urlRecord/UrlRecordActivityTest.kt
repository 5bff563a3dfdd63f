package io.legado.app.ui.urlRecord

import android.content.ClipboardManager
import android.content.Context
import io.legado.app.help.config.AppConfig
import io.legado.app.help.http.newCallStrResponse
import io.legado.app.help.http.okHttpClient
import io.legado.app.ui.ComposeTree
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Requests made while recording is on show in the list; filter, search, detail with copy, clear. */
@RunWith(RobolectricTestRunner::class)
class UrlRecordActivityTest {
    private val server = MockWebServer()

    @After
    fun stop() = server.shutdown()


    private fun get(path: String) = runBlocking { okHttpClient.newCallStrResponse { url(server.url(path)) } }

    @Test
    fun recordsRequestsWhileOnAndListsFiltersShowsAndClearsThem() {
        repeat(3) { server.enqueue(MockResponse().setBody("ok")) }
        server.enqueue(MockResponse().setResponseCode(404))
        get("/off")
        AppConfig.recordUrl = true
        get("/book/1")
        get("/book/2?q=x")
        get("/missing")

        val activity = Robolectric.buildActivity(UrlRecordActivity::class.java).setup().get()
        val screen = ComposeTree(activity, layOut = true)
        var texts = screen.waitFor("/missing")
        assertTrue(texts, "/book/1" in texts && "/book/2?q=x" in texts && "404" in texts && "GET" in texts)
        assertFalse(texts, "/off" in texts)
        assertTrue(texts, "${server.hostName} (3)" in texts)

        screen.click("筛选")
        screen.click("只看失败")
        texts = screen.waitFor("false")
        assertTrue(texts, "/missing" in texts && "/book/1" !in texts)
        screen.click("清除筛选")
        assertTrue("/book/1" in screen.waitFor("/book/1"))

        screen.click("搜索")
        screen.type("搜索URL", "q=x")
        texts = screen.texts()
        assertTrue(texts, "/book/2?q=x" in texts && "/book/1 " !in texts && "/missing" !in texts)

        screen.click("/book/2?q=x")
        assertTrue(screen.texts(), "请求详情" in screen.texts())
        screen.click("复制URL")
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(server.url("/book/2?q=x").toString(), clipboard.primaryClip!!.getItemAt(0).text.toString())
        screen.click("关闭")

        screen.click("更多")
        screen.click("清除所有记录")
        screen.click("清除")
        assertTrue(screen.texts(), "暂无记录" in screen.waitFor("暂无记录"))
    }
}
