/*
 * Tests SourceJsonEditDialog shown on a plain AppCompatActivity. The save callback appends to a
 * list, so the test can check exactly what was saved and how often. Every helper idles the main
 * looper after acting, so posted UI work has run before anything is asserted. The first test
 * covers pretty-printing, highlighted search, wrap-around stepping and saving an edit; the second
 * checks that text which does not parse is shown as given.
 */
package io.legado.app.ui.book.source.edit

import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AppCompatActivity
import io.legado.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowLooper

/** The JSON editor shows the source pretty-printed, finds with highlights and i/N, and saves back. */
@RunWith(RobolectricTestRunner::class)
class SourceJsonEditDialogTest {

    private fun open(content: String, saved: MutableList<String>): SourceJsonEditDialog {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Sets the app theme before the dialog is shown, so its views inflate with that theme.
        activity.setTheme(R.style.AppTheme_Light)
        val dialog = SourceJsonEditDialog(content) { saved.add(it) }
        dialog.show(activity.supportFragmentManager, "json")
        ShadowLooper.idleMainLooper()
        return dialog
    }

    private fun search(dialog: SourceJsonEditDialog, query: String) {
        dialog.binding.searchEdit.setText(query)
        // Starts the search through the editor action, as the keyboard's search key would.
        dialog.binding.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun findsWithHighlightsStepsThroughMatchesAndSavesTheEditedText() {
        val saved = mutableListOf<String>()
        val dialog = open("""{"bookSourceName":"A","ruleSearch":{"name":"a.name"}}""", saved)
        val text = dialog.binding.contentEdit.text.toString()
        // Pretty-printing indents by two spaces per level and puts ": " after each key.
        assertEquals("{\n  \"bookSourceName\": \"A\",\n  \"ruleSearch\": {\n    \"name\": \"a.name\"\n  }\n}", text)

        search(dialog, "NAME")
        // The search ignores case: "NAME" hits "bookSourceName", the "name" key and the "a.name"
        // value, so 3 matches with the first one current.
        assertEquals("1/3", dialog.binding.matchCount.text.toString())
        val spans = (dialog.binding.contentEdit.text as Spanned)
            .let { it.getSpans(0, it.length, BackgroundColorSpan::class.java) }
        assertEquals(4, spans.size) // three matches, the current one twice
        // The caret jumps to the current match: the "Name" inside "bookSourceName".
        assertEquals(text.indexOf("Name"), dialog.binding.contentEdit.selectionStart)

        dialog.binding.btnPrevious.performClick()
        // Stepping back from the first match wraps to the last (3/3), and stepping forward from
        // there wraps back to 1/3.
        assertEquals("3/3", dialog.binding.matchCount.text.toString())
        dialog.binding.btnNext.performClick()
        assertEquals("1/3", dialog.binding.matchCount.text.toString())

        // an edit stays through a search that finds nothing, which clears the highlights
        ShadowLooper.idleMainLooper()
        // Compact text typed over the pretty-printed content. Save must hand it back exactly as
        // typed.
        dialog.binding.contentEdit.setText("""{"bookSourceName":"B"}""")
        search(dialog, "missing")
        // No match shows a bare "0", not "0/0", and all highlight spans are removed.
        assertEquals("0", dialog.binding.matchCount.text.toString())
        assertEquals(0, (dialog.binding.contentEdit.text as Spanned).let { it.getSpans(0, it.length, BackgroundColorSpan::class.java) }.size)
        // Saves through the toolbar menu item, then idles so the callback and the dismissal run.
        dialog.binding.toolBar.menu.performIdentifierAction(R.id.menu_save, 0)
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("""{"bookSourceName":"B"}"""), saved)
        // After saving, the dialog is either gone or no longer showing.
        assertTrue(dialog.dialog == null || !dialog.dialog!!.isShowing)
    }

    @Test
    fun textThatIsNotJsonIsShownAsGiven() {
        // The brace makes it look like JSON, but it does not parse, so the text stays character
        // for character.
        val dialog = open("not { json", mutableListOf())
        assertEquals("not { json", dialog.binding.contentEdit.text.toString())
    }
}
