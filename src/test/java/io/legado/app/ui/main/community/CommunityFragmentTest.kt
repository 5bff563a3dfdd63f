/*
 * Builds MainActivity, switches its bottom navigation to the community page, and checks what
 * CommunityFragment shows for posts added to the server's community data. It checks the
 * announcement line, the sections, the post order under each tab, and the search dialog that
 * starts a list screen. The test owns a CommunityStand and stops its server after each test.
 * `texts` reads each row of a LinearLayout: a ViewGroup row gives its first child's text, and any
 * other row gives its own text.
 */
package io.legado.app.ui.main.community

import io.legado.app.ui.settle
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.google.android.material.bottomnavigation.BottomNavigationView
import io.legado.app.R
import io.legado.app.chacha.ChaChaApi
import io.legado.app.ui.main.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The community page in MainActivity's bottom navigation, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class CommunityFragmentTest {

    private val stand = CommunityStand()
    private val community = stand.server.community

    @After
    fun stop() = stand.server.stop()

    @Test
    fun sectionsAnnouncementTabsAndSearch() {
        stand.user("alice")
        // The two posts differ only in their order and in the like added to the older one. The
        // square tab lists the older, liked post first.
        val first = community.addPost("alice", "旧帖", "内容", 2)
        community.addPost("alice", "新帖", "内容", 2)
        community.posts[first]!!.likes.add(99L)
        // The test starts logged out, so the follow tab first shows its login prompt.
        ChaChaApi.logout()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Setting selectedItemId switches the page just as a tap on the item would.
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation_view)!!.selectedItemId = R.id.menu_community
        settle { activity.supportFragmentManager.fragments.any { it is CommunityFragment } }
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<CommunityFragment>().single()
        val b = fragment.binding
        // Waits until both posts and at least one section have loaded.
        settle { b.postsContainer.childCount == 2 && b.sectionsContainer.childCount > 0 }
        assertEquals("公告：欢迎来到社区，发帖请遵守社区规范。", b.tvStatus.text.toString())
        assertEquals(listOf("综合交流", "站务公告"), texts(b.sectionsContainer))
        assertEquals(listOf("新帖", "旧帖"), texts(b.postsContainer))

        fragment.requireView().findViewById<android.view.View>(R.id.tv_tab_square)!!.performClick()
        // The tab change and the reload are asynchronous, so settle waits until the new order
        // shows.
        settle { fragment.tab == "square" && texts(b.postsContainer).firstOrNull() == "旧帖" }
        assertEquals(listOf("旧帖", "新帖"), texts(b.postsContainer))

        // Following needs a login; logged in, it lists the followed users' posts.
        b.tvTabFollow.performClick()
        // The prompt is checked right after the click, without waiting, so it is shown at once.
        assertEquals(listOf("登录后查看关注动态"), texts(b.postsContainer))
        stand.user("bob")
        // The logged-in account follows the posts' author, so the follow tab then lists both of
        // alice's posts, newest first.
        runBlocking { ChaChaApi.toggleFollowUser(community.posts[first]!!.userId) }
        b.tvTabFollow.performClick()
        settle { texts(b.postsContainer).size == 2 }
        assertEquals(listOf("新帖", "旧帖"), texts(b.postsContainer))

        // Search: posts (the positive button) or users (the neutral one) by keyword.
        listOf(AlertDialog.BUTTON_POSITIVE to CommunityPostListActivity::class.java, AlertDialog.BUTTON_NEUTRAL to CommunityUserListActivity::class.java)
            .forEach { (button, screen) ->
                fragment.requireView().findViewById<android.view.View>(R.id.tv_search)!!.performClick()
                val dialog = ShadowDialog.getLatestDialog() as AlertDialog
                // Walks the dialog window's view tree one level at a time. ifEmpty returns null
                // when a level has no children, which ends generateSequence. single() requires
                // exactly one EditText in the tree.
                val input = generateSequence(listOf(dialog.window!!.decorView)) { views ->
                    views.flatMap { v -> if (v is android.view.ViewGroup) (0 until v.childCount).map(v::getChildAt) else emptyList() }.ifEmpty { null }
                }.flatten().filterIsInstance<EditText>().single()
                // The spaces around the keyword are trimmed, so the started screen gets "新".
                input.setText(" 新 ")
                dialog.getButton(button).performClick()
                // Lets work posted by the button click run, so the started intent is recorded
                // before it is read.
                org.robolectric.shadows.ShadowLooper.idleMainLooper()
                val search = shadowOf(activity).nextStartedActivity
                assertEquals(screen.name, search.component!!.className)
                assertEquals("新", search.getStringExtra("keyword"))
                assertTrue(search.getStringExtra("mode") == "search")
            }
    }

    private fun texts(container: android.widget.LinearLayout) = (0 until container.childCount).map {
        when (val v = container.getChildAt(it)) {
            is android.view.ViewGroup -> (v.getChildAt(0) as android.widget.TextView).text.toString()
            else -> (v as android.widget.TextView).text.toString()
        }
    }
}
