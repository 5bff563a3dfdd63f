/*
 * Opens the regex tester with intent extras for the pattern, replacement and regex mode, then
 * checks what it shows. This covers match ranges, replacement, ignore case, syntax errors and
 * literal mode. open puts each extra in as a Boolean or a String, and settle waits past the
 * preview delay before reading the texts. The last test turns live preview off, so only the Test
 * button computes.
 */
package io.legado.app.ui.debug

import android.content.Intent
import io.legado.app.ui.ComposeTree
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class RegexTestActivityTest {

    private fun open(vararg extras: Pair<String, Any>): ComposeTree {
        val intent = Intent(RuntimeEnvironment.getApplication(), RegexTestActivity::class.java)
        // Any value that is not a Boolean is cast to String, so an extra of another type would
        // throw.
        extras.forEach { (k, v) -> if (v is Boolean) intent.putExtra(k, v) else intent.putExtra(k, v as String) }
        return ComposeTree(Robolectric.buildActivity(RegexTestActivity::class.java, intent).setup().get())
    }

    /** The preview waits 300 ms after the last change before it computes. */
    private fun ComposeTree.settle(): String {
        // 600 ms is twice the preview delay, which gives the preview time to finish; the sleep
        // uses real time.
        Thread.sleep(600)
        return texts()
    }

    @Test
    fun extrasReachTheScreenAndThePreviewShowsMatchesAndReplacement() {
        val screen = open("pattern" to "a(b)", "replacement" to "[$1]")
        screen.type("Input", "abcab")
        val texts = screen.settle()
        assertTrue(texts, "a(b)" in texts)
        // In "abcab" the pattern a(b) matches at 0–2 and 3–5, with each end exclusive. Each "ab"
        // becomes "[b]" from group 1, giving "[b]c[b]".
        assertTrue(texts, "2 matches\n#1: 0–2\n#2: 3–5" in texts)
        assertTrue(texts, "[b]c[b]" in texts)

        screen.click("Ignore case")
        screen.type("Input", "ABx")
        // With ignore case on, "AB" matches and group 1 keeps its case, giving "[B]x".
        assertTrue(screen.settle(), "[B]x" in screen.texts())
    }

    @Test
    fun invalidPatternShowsTheSyntaxErrorAndLiteralModeTakesItAsText() {
        val screen = open("pattern" to "a(", "isRegex" to true)
        screen.type("Input", "xa(y")
        assertTrue(screen.texts(), "Syntax error: Unclosed group" in screen.settle())

        screen.click("Regex")
        // With Regex turned off, "a(" is plain text and is found at 1–3 in "xa(y".
        assertTrue(screen.texts(), "1 matches\n#1: 1–3" in screen.settle())
    }

    @Test
    fun withoutLivePreviewTheTestButtonRunsAndAnEmptyPatternIsReported() {
        val screen = open()
        screen.click("Live preview")
        screen.type("Input", "abc")
        screen.click("Test")
        assertEquals("The pattern is empty", ShadowToast.getTextOfLatestToast())
        screen.type("Pattern", "b")
        // With live preview off, typing a pattern computes nothing, even after the wait.
        assertTrue(screen.texts(), "1 matches" !in screen.settle())
        screen.click("Test")
        assertTrue(screen.texts(), "1 matches\n#1: 1–2" in screen.texts())
    }
}
