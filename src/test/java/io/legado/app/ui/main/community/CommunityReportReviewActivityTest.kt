/*
 * Checks two list screens against the CommunityStand server: a user's report records and a
 * moderator's queue of comments awaiting review. Data is set up through ChaChaApi calls and the
 * community store before each activity is built. Each test then waits with settle for loading to
 * finish and reads the first text of every row with firstTexts. The order of user registration
 * decides which account each screen runs as.
 */
package io.legado.app.ui.main.community

import io.legado.app.ui.settle
import android.view.ViewGroup
import android.widget.TextView
import io.legado.app.chacha.ChaChaApi
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** My report records, and the moderator's pending comments, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class CommunityReportReviewActivityTest {

    private val stand = CommunityStand()
    private val community = stand.server.community

    @After
    fun stop() = stand.server.stop()

    /**
     * Takes each row's first text. A group row must start with a TextView, and a row that is not a
     * group must itself be a TextView, or the cast throws.
     */
    private fun firstTexts(list: ViewGroup) = (0 until list.childCount).map {
        when (val v = list.getChildAt(it)) {
            is ViewGroup -> (v.getChildAt(0) as TextView).text.toString()
            else -> (v as TextView).text.toString()
        }
    }

    @Test
    fun reportRecordsOpenTheReportedPost() {
        stand.user("alice")
        val postId = community.addPost("alice", "帖", "内容", 2)
        stand.user("bob")
        // bob, the current user, files the report against alice's post, so it shows in bob's
        // records.
        runBlocking { ChaChaApi.reportTarget(1, postId, "广告引流", "刷广告") }
        val activity = Robolectric.buildActivity(CommunityReportRecordActivity::class.java).setup().get()
        val list = activity.binding.listContainer
        settle { !activity.loading && activity.records.isNotEmpty() }
        // Expects one record row showing its reason, followed by the end-of-list marker.
        assertEquals(listOf("广告引流", "已显示全部"), firstTexts(list))
        list.getChildAt(0).performClick()
        // Clicking a record opens the reported post's detail screen, with its id passed as a Long
        // extra.
        assertEquals(postId, shadowOf(activity).nextStartedActivity.getLongExtra(CommunityPostDetailActivity.EXTRA_POST_ID, 0))
    }

    @Test
    fun moderatorApprovesAPendingComment() {
        // With reviewComments set, alice's comment waits for review, so the moderator's queue
        // below has exactly one entry.
        community.reviewComments = true
        stand.user("alice")
        val postId = community.addPost("alice", "帖", "内容", 2)
        runBlocking { ChaChaApi.postComment(postId, "待审的评论") }
        // Not a moderator: the stand-in refuses and the screen says so.
        val refused = Robolectric.buildActivity(CommunityReviewCommentActivity::class.java).setup().get()
        settle { !refused.loading }
        assertEquals(listOf("没有管理权限"), firstTexts(refused.binding.listContainer))

        // Registering mod as a moderator makes mod the current account for the second screen.
        stand.user("mod", moderator = true)
        val activity = Robolectric.buildActivity(CommunityReviewCommentActivity::class.java).setup().get()
        val list = activity.binding.listContainer
        settle { !activity.loading && activity.reviews.isNotEmpty() }
        assertEquals(listOf("alice"), firstTexts(list))
        // The fourth child of the review card holds its action buttons, and the first of these
        // approves.
        val actions = (list.getChildAt(0) as ViewGroup).getChildAt(3) as ViewGroup
        actions.getChildAt(0).performClick()
        // Approval sets the comment's status to 1 and the queue reloads empty, so all three
        // conditions must hold before the empty hint is checked.
        settle { community.comments.values.single().status == 1 && !activity.loading && activity.reviews.isEmpty() }
        assertEquals(listOf("暂无待审评论"), firstTexts(list))
    }
}
