/*
 * Drives the encode tools screen: text is typed, a method is chosen from a drop-down, and the
 * result is read from the screen texts. choose clicks the label of the current method to open the
 * menu, then picks another. It must therefore be given the method shown at that moment, so each
 * call depends on the one before it.
 */
package io.legado.app.ui.debug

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
class EncodeToolsActivityTest {

    private val activity by lazy { Robolectric.buildActivity(EncodeToolsActivity::class.java).setup().get() }

    private fun open() = ComposeTree(activity)

    private fun ComposeTree.choose(current: String, option: String) {
        click(current)
        click(option)
    }

    @Test
    fun hashesAndEncodesTheInput() {
        val screen = open()
        screen.type("Input", "hello")
        screen.click("Convert")
        // Base64, the method selected at start, turns "hello" into "aGVsbG8=".
        assertTrue(screen.texts(), "aGVsbG8=" in screen.texts())
        screen.click("Copy")
        val clipboard = activity.getSystemService(ClipboardManager::class.java)!!
        assertEquals("aGVsbG8=", clipboard.primaryClip!!.getItemAt(0).text.toString())

        screen.choose("Base64 编码", "MD5 编码 (32位)")
        screen.click("Convert")
        assertTrue(screen.texts(), "5d41402abc4b2a76b9719d911017c592" in screen.texts())

        screen.choose("MD5 编码 (32位)", "MD5 编码 (16位)")
        screen.click("Convert")
        // The 16-character MD5 is characters 9 to 24 of the 32-character one. Spaces become line
        // breaks and a newline is put in front, so the match must start a line and cannot fall
        // inside a 32-character digest still on screen.
        assertTrue(screen.texts(), "\nbc4b2a76b9719d91" in "\n" + screen.texts().replace(" ", "\n"))
    }

    @Test
    fun emptyInputToastsAndBadHexShowsTheError() {
        val screen = open()
        screen.click("Convert")
        assertEquals("The input is empty", ShadowToast.getTextOfLatestToast())

        screen.choose("Base64 编码", "Hex 解码")
        screen.type("Input", "zz")
        screen.click("Convert")
        // Hex decoding of "zz" fails while parsing a number, and that message is shown after the
        // prefix "错误: ".
        assertTrue(screen.texts(), "错误: For input string: \"zz\"" in screen.texts())
    }
}
