/*
 * Drives CommunityPostListActivity with Robolectric against the server that CommunityStand starts,
 * covering the following, search and pendingReview modes and the login check on the liked mode.
 * Each test builds the activity from an intent made by open. It then waits with settle for the
 * activity's loading flag or posts to change, and reads either the posts field or the first text
 * of each row through shown. Users are made with stand.user. The tests rely on the most recently
 * registered or logged-in account being the one the screen acts as, so the order of user and login
 * calls decides what each list returns.
 */
package io.legado.app.ui.main.community

import io.legado.app.ui.settle
import android.content.Intent
import android.view.ViewGroup
import android.widget.TextView
import io.legado.app.chacha.ChaChaApi
import io.legado.app.ui.chacha.ChaChaAccountActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import splitties.init.appCtx

/** Post lists by mode against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class CommunityPostListActivityTest {

    /**
     * JUnit builds a new instance for each test method, so each test gets its own server and an
     * empty community.
     */
    private val stand = CommunityStand()
    private val community = stand.server.community

    @After
    fun stop() = stand.server.stop()

    private fun open(vararg extras: Pair<String, Any>): CommunityPostListActivity {
        val intent = Intent(appCtx, CommunityPostListActivity::class.java)
        // Long extras stay Long so the activity can read them with getLongExtra; anything else is
        // put as its toString, so an Int extra would arrive as a String.
        extras.forEach { (k, v) -> if (v is Long) intent.putExtra(k, v) else intent.putExtra(k, v.toString()) }
        // setup() runs the activity through create, start and resume and makes it visible, so its
        // first load has already been started when it is returned.
        return Robolectric.buildActivity(CommunityPostListActivity::class.java, intent).setup().get()
    }

    /** The first text of each card (the author), or the hint. */
    private fun shown(activity: CommunityPostListActivity): List<String> {
        val list = activity.binding.listContainer
        // Waits for loading to clear first, so the rows that are read belong to a finished load.
        settle { !activity.loading }
        return (0 until list.childCount).map { i ->
            var v = list.getChildAt(i)
            // Descends to a leaf view. It takes the first child when that child is itself a group
            // or is the only child, and otherwise takes the second child. A card whose first child
            // is a single plain view therefore yields the text beside that view.
            while (v is ViewGroup) v = v.getChildAt(if (v.getChildAt(0) is ViewGroup || v.childCount == 1) 0 else 1)
            (v as? TextView)?.text?.toString().orEmpty()
        }
    }

    @Test
    fun followingSearchPendingAndOpen() {
        val alice = stand.user("alice")
        val section = community.addSection("测试", 0, null)
        community.addPost("alice", "苹果", "红苹果", section)
        stand.user("bob")
        // Runs as bob, the last user registered, so bob follows alice and bob's following list
        // holds alice's post.
        runBlocking { ChaChaApi.toggleFollowUser(alice) }
        val following = open("mode" to "following")
        settle { following.posts.isNotEmpty() }
        assertEquals("关注动态", following.title.toString())
        assertEquals(listOf("苹果"), following.posts.map { it.title })
        // The last row is the end-of-list marker, so one page held every result.
        assertTrue(shown(following).last() == "已显示全部")
        // Clicking the first card starts the detail screen with that post's id as a Long extra.
        following.binding.listContainer.getChildAt(0).performClick()
        val detail = shadowOf(following).nextStartedActivity
        assertEquals(community.posts.keys.single(), detail.getLongExtra(CommunityPostDetailActivity.EXTRA_POST_ID, 0))

        val search = open("mode" to "search", "keyword" to "香蕉")
        settle { !search.loading }
        assertEquals(listOf("暂无动态"), shown(search))

        // With reviewPosts set, the next post goes to review, where the pendingReview list below
        // shows it to the moderator.
        community.reviewPosts = true
        community.addPost("alice", "待审帖", "内容", section)
        // Registering mod as a moderator makes mod the current account, so the pending list is
        // fetched with moderator rights.
        stand.user("mod", moderator = true)
        val pending = open("mode" to "pendingReview")
        settle { pending.posts.isNotEmpty() }
        assertEquals(listOf("待审帖"), pending.posts.map { it.title })
        // Not a moderator: the stand-in refuses and the list says so.
        stand.login("bob")
        val refused = open("mode" to "pendingReview")
        settle { !refused.loading }
        assertEquals(listOf("没有管理权限"), shown(refused))
    }

    @Test
    fun loginGate() {
        // With nobody logged in, the liked mode finishes straight away and starts
        // ChaChaAccountActivity instead of loading.
        ChaChaApi.logout()
        val activity = open("mode" to "liked")
        assertTrue(activity.isFinishing)
        assertEquals(ChaChaAccountActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
