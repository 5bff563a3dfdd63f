/*
 * Drives the HTTP request screen against a MockWebServer. The method, URL, user agent, headers and
 * body are filled in and the request is sent. The test checks both what the server received and
 * what the screen shows, then opens the response as text in the code viewer. A second test covers
 * the toast for an empty URL and the error for a refused connection.
 */
package io.legado.app.ui.debug

import io.legado.app.ui.ComposeTree
import io.legado.app.ui.code.CodeEditActivity
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class HttpDebugActivityTest {
    private val server = MockWebServer()

    @After
    fun stop() = server.shutdown()

    private val activity by lazy { Robolectric.buildActivity(HttpDebugActivity::class.java).setup().get() }

    @Test
    fun sendsTheRequestAndShowsAndOpensTheResponse() {
        server.enqueue(MockResponse().setHeader("X-Test", "yes").setBody("pong"))
        val screen = ComposeTree(activity)
        // Clicking the current method opens its menu, and the second click picks POST. The user
        // agent choice below works the same way.
        screen.click("GET")
        screen.click("POST")
        screen.type("URL", server.url("/ping").toString())
        screen.click("Android Chrome")
        screen.click("Custom User-Agent")
        screen.type("Custom User-Agent", "MyUA/1")
        // Headers are typed one per line, in the form Name: value.
        screen.type("Headers (one", "X-A: 1\nX-B: two")
        screen.type("Request body", "hello")
        screen.click("Send")
        val texts = screen.waitFor("HTTP 200")
        // The summary joins status, time and size with " · "; the body "pong" is 4 bytes.
        assertTrue(texts, "HTTP 200 · " in texts && " ms · 4 B" in texts)
        assertTrue(texts, "X-Test: yes" in texts && "pong" in texts)
        val request = server.takeRequest()
        assertEquals("POST", request.method)
        assertEquals("MyUA/1", request.getHeader("User-Agent"))
        assertEquals("two", request.getHeader("X-B"))
        assertEquals("hello", request.body.readUtf8())

        screen.click("更多")
        screen.click("Response source")
        val next = Shadows.shadowOf(activity).nextStartedActivity
        assertEquals(CodeEditActivity::class.java.name, next.component!!.className)
        // The source text begins with the response line section and ends with the body section.
        assertTrue(next.getStringExtra("text")!!.startsWith("=== 响应行 ===\nHTTP/1.1 200 OK\n"))
        assertTrue(next.getStringExtra("text")!!.endsWith("=== 响应体 ===\npong"))
    }

    @Test
    fun emptyUrlToastsAndARefusedConnectionShowsTheError() {
        val screen = ComposeTree(activity)
        screen.click("Send")
        assertEquals("Enter a URL", ShadowToast.getTextOfLatestToast())

        // Starting the server and then shutting it down gives a local URL with nothing listening,
        // so the connection is refused.
        server.start()
        val url = server.url("/").toString()
        server.shutdown()
        screen.type("URL", url)
        screen.click("Send")
        assertTrue(screen.texts(), "Error: Failed to connect to" in screen.waitFor("Error:"))
    }
}
