/*
 * Checks the timestamp converter in both directions. A 10-digit value is read as seconds and shown
 * as a local date with milliseconds, and a typed date becomes milliseconds. Expected values come
 * from SimpleDateFormat in the default locale and time zone, so the checks hold in any zone. The
 * second test covers empty input and the errors for text that is neither a number nor a date.
 */
package io.legado.app.ui.debug

import io.legado.app.ui.ComposeTree
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class TimestampConvertActivityTest {

    private fun open() = ComposeTree(Robolectric.buildActivity(TimestampConvertActivity::class.java).setup().get())

    @Test
    fun secondsBecomeADateAndADateBecomesMilliseconds() {
        val screen = open()
        screen.type("Timestamp (10 digits", "1700000000")
        screen.click("Convert")
        // 1700000000 seconds times 1000 is 1700000000000 ms, which is the value formatted here.
        val expected = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault()).format(1700000000000L)
        assertTrue(screen.texts(), expected in screen.texts())

        screen.type("Date in the chosen format", "2024-01-02 03:04:05")
        screen.click("Convert to timestamp")
        val millis = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse("2024-01-02 03:04:05")!!.time
        assertTrue(screen.texts(), millis.toString() in screen.texts())
    }

    @Test
    fun emptyInputToastsAndUnparsableInputShowsTheError() {
        val screen = open()
        screen.click("Convert")
        assertEquals("The input is empty", ShadowToast.getTextOfLatestToast())

        screen.type("Timestamp (10 digits", "12ab")
        screen.click("Convert")
        // Parsing "12ab" as a number fails, and the message follows the prefix "错误: ".
        assertTrue(screen.texts(), "错误: For input string: \"12ab\"" in screen.texts())

        screen.type("Date in the chosen format", "not a date")
        screen.click("Convert to timestamp")
        assertTrue(screen.texts(), "错误: Unparseable date: \"not a date\"" in screen.texts())
    }
}
