package io.legado.app.ui.upload

import android.content.ClipboardManager
import android.content.Context
import io.legado.app.help.DirectLinkUpload
import io.legado.app.help.DirectLinkUploadHelper
import io.legado.app.ui.ComposeTree
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.net.InetAddress

/** Rules are added, copied and pasted; a test upload posts to a local server and reads the link. */
@RunWith(RobolectricTestRunner::class)
class DirectLinkUploadActivityTest {
    private val server = MockWebServer()

    @After
    fun stop() = server.shutdown()


    @Test
    fun addsCopiesAndPastesRules() {
        val activity = Robolectric.buildActivity(DirectLinkUploadActivity::class.java).setup().get()
        val screen = ComposeTree(activity)
        screen.waitFor("示例网盘②")
        for (left in 1 downTo 0) {
            screen.click("https://")
            screen.click("删除")
            screen.waitFor("上传规则 ($left)")
        }

        screen.click("添加规则")
        val uploadUrl = server.url("/up").toString() + ""","""+"""{"method":"POST","body":{"file":"fileRequest","token":"t1"}}"""
        screen.type("上传URL *", uploadUrl)
        screen.type("下载URL规则 *", "$.data.url")
        screen.type("注释说明 *", "本地网盘")
        screen.click("保存")
        screen.waitFor("本地网盘")

        screen.click("本地网盘")
        screen.click("拷贝规则")
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertTrue(clipboard.primaryClip!!.getItemAt(0).text.toString().contains("\"downloadUrlRule\":\"$.data.url\""))
        screen.click("更多")
        screen.click("粘贴规则")
        screen.waitFor("上传规则 (2)")
    }

    @Test
    fun testUploadPostsTheFileAndReadsTheLinkByJsonPath() {
        server.enqueue(MockResponse().setBody("""{"data":{"url":"https://dl.example/f/1"}}"""))
        server.enqueue(MockResponse().setResponseCode(500))
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        val rule = DirectLinkUpload.Rule(
            server.url("/up").toString() + """,{"method":"POST","body":{"file":"fileRequest","token":"t1"}}""", "$.data.url", "本地网盘"
        )
        assertEquals("https://dl.example/f/1", runBlocking { DirectLinkUploadHelper.upload("test.json", "{}", "application/json", rule) })
        val body = server.takeRequest().body.readUtf8()
        assertTrue(body, "filename=\"test.json\"" in body && "{}" in body && "name=\"token\"" in body && "t1" in body)
        val error = runCatching { runBlocking { DirectLinkUploadHelper.upload("test.json", "{}", "application/json", rule) } }
        assertEquals("HTTP 500 Server Error", error.exceptionOrNull()?.message)
    }
}
