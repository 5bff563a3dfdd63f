/*
 * Runs the curl screen against a local MockWebServer. A command is parsed into a preview and sent,
 * and the response is shown, formatted as JSON and opened in the code viewer. The second test
 * checks the toasts for an empty command and a missing URL, and that a refused connection replaces
 * an earlier good response. The server is shut down after each test, and the activity is built
 * lazily on first use.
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
class CurlTestActivityTest {
    private val server = MockWebServer()

    @After
    fun stop() = server.shutdown()

    private val activity by lazy { Robolectric.buildActivity(CurlTestActivity::class.java).setup().get() }

    @Test
    fun parsesAndSendsTheCommandThenFormatsAndOpensTheBody() {
        server.enqueue(MockResponse().setResponseCode(201).setHeader("X-Test", "yes").setBody("{\"a\":1}"))
        val url = server.url("/echo").toString()
        val screen = ComposeTree(activity)
        screen.type("curl command", "curl '$url' \\\n -H 'X-Req: 1' -d 'k=v'")
        screen.click("Parse")
        // The preview puts the method and URL first, then the headers, a blank line and the body.
        assertTrue(screen.texts(), "POST $url\nX-Req: 1\n\nk=v" in screen.texts())

        screen.click("Send")
        val texts = screen.waitFor("HTTP 201")
        assertTrue(texts, "X-Test: yes" in texts)
        assertTrue(texts, "{\"a\":1}" in texts)
        // takeRequest returns what the server received, so the method, header and body are checked
        // as actually sent.
        val request = server.takeRequest()
        assertEquals("POST", request.method)
        assertEquals("1", request.getHeader("X-Req"))
        assertEquals("k=v", request.body.readUtf8())

        screen.click("Format JSON")
        // Format JSON reindents the body with two spaces per level.
        assertTrue(screen.texts(), "{\n  \"a\": 1\n}" in screen.texts())
        screen.click("View source")
        // Robolectric does not launch the next activity, so its intent is read from the shadow.
        val next = Shadows.shadowOf(activity).nextStartedActivity
        assertEquals(CodeEditActivity::class.java.name, next.component!!.className)
        assertEquals("{\n  \"a\": 1\n}", next.getStringExtra("text"))
    }

    @Test
    fun emptyCommandMissingUrlAndRefusedConnectionAfterASuccessAreReported() {
        val screen = ComposeTree(activity)
        screen.click("Send")
        assertEquals("Enter a curl command", ShadowToast.getTextOfLatestToast())

        screen.type("curl command", "curl -X GET")
        screen.click("Send")
        assertEquals("No URL in the curl command", ShadowToast.getTextOfLatestToast())

        // A MockResponse with no code set answers 200.
        server.enqueue(MockResponse().setHeader("X-Test", "yes"))
        screen.type("curl command", "curl ${server.url("/")}")
        screen.click("Send")
        screen.waitFor("HTTP 200")
        // After shutdown nothing listens, so the next send cannot connect.
        server.shutdown()
        screen.click("Send")
        val texts = screen.waitFor("Error:")
        assertTrue(texts, "Error: Failed to connect to" in texts)
        // The failure clears the earlier response's status and headers.
        assertTrue(texts, "HTTP 200" !in texts && "X-Test" !in texts)
    }
}
