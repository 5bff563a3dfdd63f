package io.legado.app.ui.code

import android.content.Intent
import androidx.appcompat.widget.Toolbar
import io.legado.app.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** The code viewer shows its text; its search item opens rule search and selects the picked match in the text. */
@RunWith(RobolectricTestRunner::class)
class CodeEditActivityTest {

    @Test
    fun searchOverTheTextSelectsThePickedMatch() {
        val intent = Intent(RuntimeEnvironment.getApplication(), CodeEditActivity::class.java)
            .putExtra("text", SAMPLE_SOURCE).putExtra("title", "Title Books")
        val activity = Robolectric.buildActivity(CodeEditActivity::class.java, intent).setup().get()
        val toolbar = activity.findViewById<Toolbar>(R.id.tool_bar)!!
        assertEquals("Title Books", toolbar.title)
        assertEquals(SAMPLE_SOURCE, activity.binding.codeView.text.toString())

        val code = activity.binding.codeView
        // A match inside a rule object, then one in searchUrl, which stands at the top level.
        for (query in listOf("chapters", "search?")) {
            toolbar.menu.performIdentifierAction(R.id.menu_search, 0)
            ShadowLooper.idleMainLooper()
            val dialog = activity.supportFragmentManager.findFragmentByTag("ruleSearch") as RuleSearchDialog
            dialog.typeAndList(query)
            // Picks the row at index 1 of the result list.
            dialog.binding.recyclerView.getChildAt(1).performClick()
            ShadowLooper.idleMainLooper()

            val at = SAMPLE_SOURCE.indexOf(query)
            // The selection covers exactly the matched query.
            assertEquals(at, code.selectionStart)
            assertEquals(at + query.length, code.selectionEnd)
            // Picking a match closes the search dialog.
            assertEquals(null, activity.supportFragmentManager.findFragmentByTag("ruleSearch"))
        }
    }
}
