/*
 * Checks the ping screen in three ways. One test makes a real two-packet run against 127.0.0.1.
 * Another runs the statistics helper on samples given out of order. The last covers the messages
 * for an empty host, an empty clipboard, a count out of range and a host that cannot be resolved.
 */
package io.legado.app.ui.debug

import android.content.ClipData
import android.content.ClipboardManager
import io.legado.app.ui.ComposeTree
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PingTestActivityTest {

    private val activity = Robolectric.buildActivity(PingTestActivity::class.java).setup().get()

    private fun open() = ComposeTree(activity)

    @Test
    fun pingsLocalhostAndShowsRepliesAndStatistics() {
        val screen = open()
        screen.type("Host", "127.0.0.1")
        screen.type("Count", "2")
        screen.type("Timeout (ms)", "1000")
        screen.click("Start")
        val texts = screen.waitFor("statistics")
        // The header puts the host and its resolved address on separate lines.
        assertTrue(texts, "PING 127.0.0.1\n(127.0.0.1)" in texts)
        assertTrue(texts, "1: reply from 127.0.0.1: time=" in texts)
        assertTrue(texts, "packets: sent=2, received=2, lost=0 (0.0% loss)" in texts)
        // The button reads Start again once the run has ended.
        assertTrue(texts, "Start" in texts)
    }

    @Test
    fun statisticsTakeTheSmallestAndLargestOfUnorderedSamples() {
        // The times arrive as 2 then 0. The minimum is 0, the maximum 2 and the average (2 + 0) /
        // 2 = 1, so the helper cannot simply take the first and last samples as its bounds.
        val stats = buildPingStats(listOf(PingResult(1, true, 2), PingResult(2, true, 0)), listOf(2L, 0L))
        assertEquals(listOf(0L, 1L, 2L), listOf(stats.minTime, stats.avgTime, stats.maxTime))
    }

    @Test
    fun emptyHostBadCountAndUnresolvableHostAreReported() {
        val screen = open()
        screen.click("Start")
        assertEquals("Enter a host", ShadowToast.getTextOfLatestToast())

        screen.click("粘贴")
        assertEquals("The clipboard is empty", ShadowToast.getTextOfLatestToast())
        // The clip starts with two spaces; the assertions require that the host field does not
        // keep both of them.
        activity.getSystemService(ClipboardManager::class.java)!!.setPrimaryClip(ClipData.newPlainText("host", "  [::1 "))
        screen.click("粘贴")
        assertTrue(screen.texts(), " [::1 " in screen.texts() && "  [::1" !in screen.texts())
        // 101 is one above the largest count allowed.
        screen.type("Count", "101")
        screen.click("Start")
        assertEquals("The count must be from 1 to 100", ShadowToast.getTextOfLatestToast())

        screen.type("Count", "1")
        screen.click("Start")
        // A single packet keeps the run short, and the pasted "[::1" cannot be resolved.
        assertTrue(screen.texts(), "Cannot resolve the host" in screen.waitFor("Cannot resolve"))
    }
}
