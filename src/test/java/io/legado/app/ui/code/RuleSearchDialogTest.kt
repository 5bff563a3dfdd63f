package io.legado.app.ui.code

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.legado.app.R
import io.legado.app.ui.settle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** A book source's JSON, as the code viewer would be given it. */
const val SAMPLE_SOURCE = """{
  "bookSourceName": "Title Books",
  "bookSourceUrl": "https://books.test",
  "searchUrl": "/search?q={{key}}",
  "ruleSearch": {"bookList": "${'$'}.data.books", "name": "${'$'}.title"},
  "ruleToc": {"chapterList": "${'$'}.data.chapters", "chapterName": "${'$'}.Title"}
}"""

/** Types [query] into the open rule search and lists its rows (header: name and count; match: field and snippet). */
fun RuleSearchDialog.typeAndList(query: String): List<String> {
    binding.searchEditText.setText(query)
    // Advances the main looper clock by 400 ms so work delayed after the text change can run, then
    // waits until the loading indicator is hidden.
    ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS)
    settle { binding.rotateLoading.visibility == View.GONE }
    return rows()
}

fun RuleSearchDialog.rows(): List<String> {
    val list: RecyclerView = binding.recyclerView
    // RecyclerView only creates child views for rows it lays out, so it is measured and laid out
    // at a fixed 1000×5000 size, tall enough for every row in these tests.
    list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
    list.layout(0, 0, 1000, 5000)
    return (0 until list.childCount).map { i ->
        val row = list.getChildAt(i)
        // A row holds only some of these views; mapNotNull skips the missing ones, so a header
        // reads "name | count" and a match reads "field | snippet".
        val texts = listOf(R.id.tab_name_text, R.id.match_count_text, R.id.field_name_text, R.id.matched_text_text)
        texts.mapNotNull { row.findViewById<TextView>(it)?.text?.toString() }.joinToString(" | ")
    }
}

/** Rule search over a source's JSON: matches grouped by tab, folding, and the picked match reported. */
@RunWith(RobolectricTestRunner::class)
class RuleSearchDialogTest {

    @Test
    fun matchesAreGroupedByTabAndAPickedOneIsReported() {
        val activity = Robolectric.buildActivity(CodeEditActivity::class.java).setup().get()
        var picked: Pair<String, MatchResult>? = null
        // The callback keeps the tab and match it is given so the pick can be checked after the
        // dialog closes.
        val dialog = RuleSearchDialog(SAMPLE_SOURCE) { tab, match -> picked = tab to match }
        dialog.show(activity.supportFragmentManager, "search")
        ShadowLooper.idleMainLooper()

        // The query matches without regard to case, in the base fields and in two rule objects.
        assertEquals(
            listOf("基本 | 1", "bookSourceName | Title Books", "搜索 | 1", "name | \$.title", "目录 | 1", "chapterName | \$.Title"),
            dialog.typeAndList("TITLE")
        )
        // The total counts matches across all tabs: 1 + 1 + 1 = 3.
        assertEquals("找到 3 个匹配结果", dialog.binding.resultCountText.text.toString())

        // Tapping a tab's header folds its matches away.
        dialog.binding.recyclerView.getChildAt(2).performClick()
        // Child 2 is the "搜索" header; its match row is gone, but the header and its count stay.
        assertEquals(listOf("基本 | 1", "bookSourceName | Title Books", "搜索 | 1", "目录 | 1", "chapterName | \$.Title"), dialog.rows())

        // "data" is in two rule values; a query found nowhere shows the empty state.
        assertEquals(listOf("搜索 | 1", "bookList | \$.data.books", "目录 | 1", "chapterList | \$.data.chapters"), dialog.typeAndList("data"))
        // A query that matches nothing hides the list and shows the empty state.
        dialog.typeAndList("nowhere")
        assertEquals(View.VISIBLE, dialog.binding.emptyStateLayout.visibility)
        assertEquals(View.GONE, dialog.binding.recyclerView.visibility)

        // "chapters" is only in "$.data.chapters", so the rows are the "目录" header (child 0) and
        // its match (child 1).
        dialog.typeAndList("chapters")
        dialog.binding.recyclerView.getChildAt(1).performClick()
        // The pick reaches the callback through the main looper.
        ShadowLooper.idleMainLooper()
        assertEquals("toc", picked!!.first)
        assertEquals("chapterList", picked!!.second.fieldPath)
        // The index is the match offset inside the value: "$.data." is 7 characters, so "chapters"
        // starts at 7.
        assertEquals(7, picked!!.second.index)
        // Picking a match dismisses the dialog.
        assertTrue(dialog.isRemoving || dialog.dialog == null)
    }
}
