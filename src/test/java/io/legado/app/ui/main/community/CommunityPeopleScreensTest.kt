/*
 * Covers the message centre, system notices, user lists, the community hub and another user's
 * profile. Each screen is built by `open` and read through its texts. `open` puts Long values in
 * as long extras and all other values as strings, then returns the activity with the parent of its
 * title bar as the root to search. `started` takes the next recorded intent. Data is made through
 * ChaChaApi and `server` before a screen opens, and waitUntil holds each check until the
 * asynchronous load shows it.
 */
package io.legado.app.ui.main.community

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import io.legado.app.R
import io.legado.app.chacha.ChaChaApi
import io.legado.app.chacha.ChaChaCustomerServiceStore
import io.legado.app.ui.chacha.ChaChaAccountActivity
import io.legado.app.ui.main.community.PeopleTestSupport.find
import io.legado.app.ui.main.community.PeopleTestSupport.login
import io.legado.app.ui.main.community.PeopleTestSupport.texts
import io.legado.app.ui.main.community.PeopleTestSupport.user
import io.legado.app.ui.main.community.PeopleTestSupport.waitUntil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CommunityPeopleScreensTest : StandInTest() {

    private fun <T : Activity> open(type: Class<T>, vararg extras: Pair<String, Any>): Pair<T, View> {
        val intent = Intent()
        // Ids go in as Long so that getLongExtra can find them, and every other value goes in as
        // its string.
        extras.forEach { (k, v) -> if (v is Long) intent.putExtra(k, v) else intent.putExtra(k, v.toString()) }
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        return activity to (activity.findViewById<View>(R.id.title_bar)!!.parent as View)
    }

    /**
     * nextStartedActivity removes the intent it returns, so each call consumes one start, and two
     * calls in a row check two different starts.
     */
    private fun started(activity: Activity): Intent = shadowOf(activity).nextStartedActivity

    @Test
    fun messageCentreListsNoticesAndSessions() {
        val reader = user("reader")
        user("friend")
        runBlocking {
            // Two messages and one follow go to reader. They make a session with two unread
            // messages and a single new-follower notice.
            ChaChaApi.sendMsg(reader, "hi", null)
            ChaChaApi.sendMsg(reader, "are you there", null)
            ChaChaApi.toggleFollowUser(reader)
        }
        login("reader")
        val (activity, root) = open(CommunityMessageActivity::class.java)
        waitUntil("the sessions") { texts(root).contains("friend") }
        val shown = texts(root)
        // Positions 1 to 3 hold the notices entry, the new-followers entry and that entry's count,
        // which is 1 for the single follow.
        assertEquals(listOf("系统通知", "新的粉丝", "1"), shown.subList(1, 4))
        // The customer-service chat with its welcome comes before the others.
        assertTrue(shown.indexOf(ChaChaCustomerServiceStore.customerDisplayName) < shown.indexOf("friend"))
        // The text after a session's last message is its unread count, which is 2 for the two
        // messages sent.
        assertEquals("2", shown[shown.indexOf("are you there") + 1])
        (find(root, "friend")!!.parent.parent as View).performClick()
        // The tap goes to the row two parents above the name, and it opens the chat.
        assertEquals(CommunityChatActivity::class.java.name, started(activity).component!!.className)
    }

    @Test
    fun systemMessagesListAndClear() {
        val reader = user("reader")
        // One notice and then 20 more make 21 in all.
        server.notify(reader, "公告", "维护通知")
        repeat(20) { server.notify(reader, "通知", "第${it}条") }
        val (activity, root) = open(CommunitySystemMessageActivity::class.java)
        val list = root.findViewById<View>(R.id.ll_container)!!
        // The first page shows 21 texts, the last of them "继续加载". The earliest notice, "公告", only
        // comes with the next page, where it reads "公告：维护通知".
        waitUntil("the first page") { texts(list).size == 21 && texts(list).last() == "继续加载" }
        find(root, "继续加载")!!.performClick()
        waitUntil("the next page") { texts(list).any { it.startsWith("公告：维护通知") } }
        // The clear item empties the shown list, shows the "已清空通知" toast and clears the server's
        // notifications too.
        shadowOf(activity).clickMenuItem(R.id.menu_community_clear_notice)
        waitUntil("the cleared list") { texts(list).isEmpty() }
        assertEquals("已清空通知", ShadowToast.getTextOfLatestToast())
        assertTrue(runBlocking { ChaChaApi.messageNotifications().list }.isEmpty())
    }

    @Test
    fun userListsPagesSearchAndGate() {
        // Makes 21 users, user1 to user20 and then friend. first is user1's id, and the follow
        // gives user1 one follower.
        val first = (1..20).map { user("user$it") }.first()
        val friend = user("friend")
        runBlocking { ChaChaApi.toggleFollowUser(first) }
        val (online, onlineRoot) = open(CommunityUserListActivity::class.java)
        val rows = { (onlineRoot.findViewById<ViewGroup>(R.id.ll_container)!!).childCount }
        // The first page has 21 rows, "继续加载" among them. friend, made last, only arrives with the
        // second page, after which "已显示全部" ends the list.
        waitUntil("the first page") { rows() == 21 }
        find(onlineRoot, "继续加载")!!.performClick()
        waitUntil("the second page") { texts(onlineRoot).contains("friend") }
        assertTrue(texts(onlineRoot).contains("已显示全部"))
        find(onlineRoot, "私聊")!!.performClick()
        val chat = started(online)
        // The first "私聊" button belongs to user1, so the chat started gets user1's id.
        assertEquals(first, chat.getLongExtra("receiverId", 0))

        val (_, followRoot) = open(CommunityUserListActivity::class.java, "mode" to "follow")
        waitUntil("my follows") { texts(followRoot).contains("已显示全部") }
        // Follow mode lists only user1, with its "关注 0 · 粉丝 1" line and a "私聊" button. That makes
        // 5 texts in all.
        assertEquals(listOf("user1", "user1 · 关注 0 · 粉丝 1", "私聊"), texts(followRoot).subList(1, 4))
        assertEquals(5, texts(followRoot).size)

        val (search, searchRoot) = open(CommunityUserListActivity::class.java, "mode" to "search", "keyword" to "fri")
        waitUntil("the search") { texts(searchRoot).contains("friend") }
        (find(searchRoot, "friend")!!.parent.parent as View).performClick()
        // Tapping a user found by the search opens their profile with their id as userId.
        assertEquals(friend, started(search).getLongExtra("userId", 0))

        val (target, _) = open(CommunityUserListActivity::class.java, "mode" to "messageTarget")
        // The toast says only customer-service accounts may start a message, so the account in use
        // is refused and the screen finishes at once.
        assertEquals("仅客服账号可发起私信", ShadowToast.getTextOfLatestToast())
        assertTrue(target.isFinishing)
    }

    @Test
    fun hubShowsMeUnreadAndEntries() {
        val reader = user("reader")
        server.notify(reader, "公告", "维护通知")
        val (hub, root) = open(CommunityProfileActivity::class.java)
        // The one notice shows as "有 1 条未读消息".
        waitUntil("the unread count") { texts(root).contains("有 1 条未读消息") }
        assertTrue(texts(root).containsAll(listOf("reader", "关注 0 · 粉丝 0")))
        // Moderators only: the pending posts and comments.
        assertTrue(!texts(root).contains("待审帖子"))
        find(root, "我的粉丝")!!.performClick()
        // Each hub entry starts the next screen with its own mode extra, "fan" for followers and
        // "collection" for favourites.
        assertEquals("fan", started(hub).getStringExtra("mode"))
        find(root, "我的收藏")!!.performClick()
        assertEquals("collection", started(hub).getStringExtra("mode"))
        find(root, "消息中心")!!.performClick()
        assertEquals(CommunityMessageActivity::class.java.name, started(hub).component!!.className)
        root.findViewById<View>(R.id.btn_publish)!!.performClick()
        assertEquals(CommunityPublishPostActivity::class.java.name, started(hub).component!!.className)

        // A guest: no card, and the account screen for the follow list.
        ChaChaApi.logout()
        val (guest, guestRoot) = open(CommunityProfileActivity::class.java)
        // The guest card is shown once "社区资料已更新" appears, and it reads "未登录".
        waitUntil("the guest card") { texts(guestRoot).contains("社区资料已更新") }
        assertTrue(texts(guestRoot).contains("未登录"))
        find(guestRoot, "我的关注")!!.performClick()
        // As a guest, "我的关注" goes to the account screen instead.
        assertEquals(ChaChaAccountActivity::class.java.name, started(guest).component!!.className)
    }

    @Test
    fun profileFollowsMessagesAndPosts() {
        val friend = user("friend")
        user("reader")
        // friend gets 21 posts in this section. The single post by reader must never show on
        // friend's profile.
        val section = server.community.addSection("综合", 0, "")
        (1..21).forEach { server.community.addPost("friend", "post$it", "text", section) }
        server.community.addPost("reader", "mine", "text", section)
        val (activity, root) = open(
            CommunityUserProfileActivity::class.java, "userId" to friend, "userName" to "friend"
        )
        val follow = root.findViewById<android.widget.Button>(R.id.btn_follow)!!
        // friend starts unfollowed, with both counts at 0.
        waitUntil("the follow state") { follow.text == "关注" && texts(root).contains("关注 0 · 粉丝 0") }
        follow.performClick()
        waitUntil("the follow") { follow.text == "已关注" }
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast())
        // After the follow, friend's follower count rises to 1.
        waitUntil("the counts") { texts(root).contains("关注 0 · 粉丝 1") }
        root.findViewById<View>(R.id.btn_message)!!.performClick()
        val chat = started(activity)
        assertEquals(friend, chat.getLongExtra("receiverId", 0))
        assertEquals("friend", chat.getStringExtra("receiverName"))

        // Their posts, newest first, 20 a page; the next page on "继续加载".
        val posts = root.findViewById<ViewGroup>(R.id.ll_posts)!!
        // Posts come 20 to a page, newest first, so post21 is at the top.
        waitUntil("their posts") { posts.childCount == 20 }
        assertEquals("post21", texts(posts).first())
        root.findViewById<View>(R.id.tv_load_more)!!.performClick()
        waitUntil("the next page") { posts.childCount == 21 }
        assertEquals("post1", texts(posts).last())
        // The second page adds the last one, post1, at the bottom, and with nothing left the
        // load-more row is hidden.
        assertEquals(View.GONE, root.findViewById<View>(R.id.tv_load_more)!!.visibility)
        (posts.getChildAt(0)).performClick()
        assertEquals(CommunityPostDetailActivity::class.java.name, started(activity).component!!.className)
    }
}
