/*
 * Fills three recorders (debug events, flow logs and RSS executions) before the log screen opens.
 * Each tab's rows are then read as title, meta and detail text joined by line breaks. The first
 * test checks what each tab shows, that export puts the records into a text dialog, and that clear
 * empties only the tab in view along with the RSS rule records. The second checks that a toast
 * shown while the screen is open gets listed, and that a blank one does not. Every test ends by
 * clearing all three recorders.
 */
package io.legado.app.ui.debuglog

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.flow.DebugEvent
import app.flow.FlowLogItem
import app.flow.LogCategory
import app.flow.LogLevel
import app.flow.RssExecutionRecord
import app.flow.RssExecutionType
import app.flow.RssRuleExecutionRecord
import app.flow.RssStatus
import app.flow.RssStep
import app.flow.RuleType
import app.flow.SourceType
import com.google.android.material.tabs.TabLayout
import io.legado.app.R
import io.legado.app.data.repository.debug.DebugEventCenter
import io.legado.app.data.repository.debug.FlowLogRecorder
import io.legado.app.data.repository.debug.RssExecutionRecorder
import io.legado.app.model.debug.FlowStage
import io.legado.app.ui.settle
import io.legado.app.ui.widget.dialog.TextDialog
import io.legado.app.utils.toastOnUi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowLooper

/** The debug log lists what the recorders hold, tab by tab; export shows it, clear empties the tab. */
@RunWith(RobolectricTestRunner::class)
class DebugLogActivityTest {

    @After
    fun clear() {
        // Clearing here keeps one test's records out of the next test.
        DebugEventCenter.clear()
        FlowLogRecorder.clear()
        RssExecutionRecorder.clear()
    }

    private fun rows(activity: DebugLogActivity): List<String> {
        // Runs posted work first, so the adapter holds the latest list before layout.
        ShadowLooper.idleMainLooper()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)!!
        // The list is measured and laid out by hand at 4000 px tall, so every row is bound as a
        // child and getChildAt sees all of them. The width stays as it is.
        list.measure(
            View.MeasureSpec.makeMeasureSpec(list.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY)
        )
        list.layout(list.left, list.top, list.right, list.top + 4000)
        return (0 until list.childCount).map { i ->
            val row = list.getChildAt(i)
            // Each row must have all three text views, because a missing one throws.
            listOf(R.id.text_title, R.id.text_meta, R.id.text_detail)
                .joinToString("\n") { row.findViewById<TextView>(it)!!.text.toString() }
        }
    }

    @Test
    fun recordedEntriesShowInTheirTabsAndClearEmptiesThem() {
        // One ERROR event carrying a status, URL and throwable, for the first tab.
        DebugEventCenter.post(
            DebugEvent(
                level = LogLevel.ERROR, category = LogCategory.SOURCE, message = "search failed",
                detail = null, sourceName = "Source A", url = "https://a.test/s", statusCode = 404,
                throwable = IllegalStateException("bad rule")
            )
        )
        FlowLogRecorder.record(
            FlowLogItem(
                stage = FlowStage.TOC, message = "toc parsed", sourceType = SourceType.BOOK,
                sourceName = "Source B", rule = "\$.chapters[*]", result = "12 chapters", duration = 35
            )
        )
        // An execution record and a rule record share executionId e1, and both are listed in the
        // RSS tab with the execution first.
        RssExecutionRecorder.record(
            RssExecutionRecord(
                executionId = "e1", type = RssExecutionType.LIST, step = RssStep.REQUEST,
                status = RssStatus.SUCCESS, sourceName = "Feed C", sourceUrl = "https://c.test",
                url = "https://c.test/list"
            )
        )
        RssExecutionRecorder.recordRule(
            RssRuleExecutionRecord(
                executionId = "e1", ruleType = RuleType.RSS_LIST, step = RssStep.RULE,
                sourceName = "Feed C", sourceUrl = "https://c.test", rule = "//item",
                error = IllegalArgumentException("no match")
            )
        )

        val activity = Robolectric.buildActivity(DebugLogActivity::class.java).setup().get()

        val events = rows(activity)
        assertEquals(1, events.size)
        // The row shows the level and message, the status as HTTP 404, the URL, and the
        // throwable's class and message.
        assertTrue(events[0], events[0].contains("[ERROR] search failed"))
        assertTrue(events[0], events[0].contains("HTTP 404"))
        assertTrue(events[0], events[0].contains("URL: https://a.test/s"))
        assertTrue(events[0], events[0].contains("IllegalStateException: bad rule"))

        val tabs = activity.findViewById<TabLayout>(R.id.tab_layout)!!
        tabs.getTabAt(1)!!.select()
        val flow = rows(activity)
        assertEquals(1, flow.size)
        // The flow stage TOC is shown as "Toc" before the message.
        assertTrue(flow[0], flow[0].startsWith("Toc - toc parsed"))
        assertTrue(flow[0], flow[0].contains("Result: 12 chapters"))

        tabs.getTabAt(2)!!.select()
        val rss = rows(activity)
        assertEquals(2, rss.size)
        assertTrue(rss[0], rss[0].contains("https://c.test/list"))
        assertTrue(rss[1], rss[1].contains("IllegalArgumentException: no match"))

        // The menu handler is called directly with a fake item, without inflating a menu.
        activity.onOptionsItemSelected(RoboMenuItem(R.id.menu_export))
        ShadowLooper.idleMainLooper()
        // Export must show exactly one TextDialog; single throws if there are none or several.
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<TextDialog>().single()
        val text = dialog.requireView().findViewById<TextView>(R.id.text_view)!!.text.toString()
        // The export lists record fields as name=value.
        assertTrue(text, text.contains("executionId=e1"))
        assertTrue(text, text.contains("rule=//item"))
        // dismissNow removes the dialog at once, so it does not stay over the later steps.
        dialog.dismissNow()

        activity.onOptionsItemSelected(RoboMenuItem(R.id.menu_clear))
        // Clear takes effect at once: the RSS tab is empty and the rule records are gone.
        assertEquals(emptyList<String>(), rows(activity))
        assertTrue(RssExecutionRecorder.getCurrentRuleRecords().isEmpty())
        tabs.getTabAt(0)!!.select()
        // The events tab still holds its row, because clear only touched the tab in view.
        assertEquals(1, rows(activity).size)
    }

    @Test
    fun aToastShownIsRecordedAndListedAsItComes() {
        val activity = Robolectric.buildActivity(DebugLogActivity::class.java).setup().get()
        activity.toastOnUi("书源已保存")
        // A blank toast is shown as well; the single row found later shows it was not listed.
        activity.toastOnUi(" ")
        // The toast reaches the list later, so this waits until a row appears.
        settle { rows(activity).isNotEmpty() }
        val events = rows(activity)
        assertEquals(1, events.size)
        assertTrue(events[0], events[0].startsWith("[INFO] 书源已保存"))
        assertTrue(events[0], events[0].contains("Toast"))
        // The detail gives the duration as "短" for a short toast and names the activity that
        // showed it.
        assertTrue(events[0], events[0].contains("时长: 短\n页面: DebugLogActivity"))
    }
}
