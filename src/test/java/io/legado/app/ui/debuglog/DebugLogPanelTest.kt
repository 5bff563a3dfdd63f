/*
 * Drives the floating debug ball and its Compose log panel through a Robolectric activity, finding
 * and using the UI by its text labels. Events are posted to DebugEventCenter before `open` builds
 * the activity, so the panel already has them when it lists them. `open` stores its controller so
 * that tearDown can pause, stop and destroy the activity. tearDown then clears DebugEventCenter,
 * so that records from one test do not carry into the next.
 */
package io.legado.app.ui.debuglog

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.flow.DebugEvent
import app.flow.LogCategory
import app.flow.LogLevel
import io.legado.app.data.repository.debug.DebugEventCenter
import io.legado.app.help.config.AppConfig
import io.legado.app.ui.ComposeTree
import io.legado.app.ui.debug.DebugToolsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The floating debug ball that the application's lifecycle observer shows on a resumed activity
 * while the setting is on, its menu, and the Compose log panel that the menu opens.
 */
@RunWith(RobolectricTestRunner::class)
class DebugLogPanelTest {

    /**
     * Set by open and read by tearDown and by the second test. It stays null when a test builds no
     * activity.
     */
    private var controller: ActivityController<DebugLogActivity>? = null

    @After
    fun tearDown() {
        // The safe calls make this do nothing when no activity was built.
        controller?.pause()?.stop()?.destroy()
        // The recorded events outlive any one activity, so they are emptied here to give the next
        // test an empty log.
        DebugEventCenter.clear()
    }

    private fun open(ballOn: Boolean): DebugLogActivity {
        // The flag is set before setup(), because setup() runs the resume on which the ball is
        // shown while the setting is on.
        AppConfig.isDebugLogOpen = ballOn
        return Robolectric.buildActivity(DebugLogActivity::class.java).also { controller = it }.setup().get()
    }

    /**
     * Every record made here is INFO with no detail, so only the category and the message differ,
     * and those are what the filters below check.
     */
    private fun post(category: LogCategory, message: String) =
        DebugEventCenter.post(DebugEvent(level = LogLevel.INFO, category = category, message = message, detail = null))

    @Test
    fun thePanelListsTheRecordedEntriesAndFiltersThem() {
        // Three records in three categories give both the search box and the API tab something to
        // keep and something to drop.
        post(LogCategory.EVENT, "书源已保存")
        post(LogCategory.SOURCE, "search failed")
        post(LogCategory.API, "GET /api/books")
        val activity = open(ballOn = true)
        val screen = ComposeTree(activity, layOut = true)
        // "更多" opens the ball's menu, and "调试日志" in that menu shows the panel.
        screen.click("更多")
        screen.click("调试日志")
        assertTrue(DebugLogPanelContent.visible)
        // waitFor returns the shown text once "GET /api/books" appears, and the other two messages
        // must also be in that text.
        val all = screen.waitFor("GET /api/books")
        assertTrue(all, "书源已保存" in all && "search failed" in all)

        // Typing "failed" into the field labelled "搜索日志" keeps only "search failed". With shown =
        // false, waitFor waits until "书源已保存" is gone.
        screen.type("搜索日志", "failed")
        val found = screen.waitFor("书源已保存", shown = false)
        assertTrue(found, "search failed" in found)

        // The field is now found by its current text, "failed", and emptied, so the tab filter
        // below works on the full list.
        screen.type("failed", "")
        // the API tab (an API row also shows the word)
        screen.node("API") { it.config.getOrNull(SemanticsProperties.Role) == Role.Tab }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // With the API tab picked, only the API record stays. "search failed" must leave, and
        // "书源已保存" must not be there either.
        val api = screen.waitFor("search failed", shown = false)
        assertTrue(api, "GET /api/books" in api && "书源已保存" !in api)

        // "返回" closes the panel, which clears DebugLogPanelContent.visible.
        screen.click("返回")
        assertFalse(DebugLogPanelContent.visible)
    }

    @Test
    fun theBallShowsWhileTheSettingIsOnAndItsMenuClearsOpensToolsAndCloses() {
        // With the setting off, no ball view is made for the resumed activity.
        assertNull(open(ballOn = false).let { DebugFloatingBallContent.ballView })
        // This first activity is torn down here, because the next open overwrites the controller
        // field.
        controller!!.pause().stop().destroy()

        post(LogCategory.EVENT, "书源已保存")
        val activity = open(ballOn = true)
        // ownerActivity is the activity the ball is shown on.
        assertSame(activity, DebugFloatingBallContent.ownerActivity)
        val screen = ComposeTree(activity)
        screen.click("更多")
        // "清空" empties DebugEventCenter right away, so the one posted record is gone as soon as
        // the click returns.
        screen.click("清空")
        assertEquals(emptyList<DebugEvent>(), DebugEventCenter.getRecentLogs())

        screen.click("更多")
        screen.click("调试工具")
        // The check reads Robolectric's record of the activities started from this activity.
        assertEquals(DebugToolsActivity::class.java.name, Shadows.shadowOf(activity).nextStartedActivity.component!!.className)

        // The view is kept before closing, because ballView is expected to be null afterwards, and
        // keeping the view lets the test check that it was detached.
        val ball = DebugFloatingBallContent.ballView!!
        screen.click("更多")
        screen.click("关闭调试球")
        // Runs main-looper work that falls due within 100 ms, so the ball's removal has run before
        // its parent is checked.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        assertNull(ball.parent)
        // Closing the ball also turns the setting off.
        assertFalse(AppConfig.isDebugLogOpen)
        // Another pause and resume would show the ball again if the setting were still on. With it
        // off, ballView stays null.
        controller!!.pause().resume()
        assertNull(DebugFloatingBallContent.ballView)
    }
}
