/*
 * Opens CommunityPostDetailActivity on a post made in the CommunityStand's server data and drives
 * it through its binding. It covers comments and replies, like, follow, report, reward, paid
 * unlock, the login gate, a failed reply and the moderator's controls. Each action is followed by
 * settle on the server state or on the view, because results come back asynchronously. `texts`
 * joins the text of every TextView in a view tree with "|", so a contains check finds a comment at
 * any depth. The server is stopped after each test.
 */
package io.legado.app.ui.main.community

import io.legado.app.ui.settle
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import io.legado.app.chacha.ChaChaApi
import io.legado.app.ui.chacha.ChaChaAccountActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import splitties.init.appCtx

/** Post detail against the stand-in: a reader and a moderator. */
@RunWith(RobolectricTestRunner::class)
class CommunityPostDetailActivityTest {

    private val stand = CommunityStand()
    private val community = stand.server.community

    @After
    fun stop() = stand.server.stop()

    /**
     * The intent comes from the activity's own intent(context, postId) builder.
     */
    private fun open(postId: Long) = Robolectric.buildActivity(
        CommunityPostDetailActivity::class.java, CommunityPostDetailActivity.intent(appCtx, postId)
    ).setup().get()

    private fun texts(group: ViewGroup): String = (0 until group.childCount).joinToString("|") {
        when (val v = group.getChildAt(it)) {
            is ViewGroup -> texts(v)
            is android.widget.TextView -> v.text.toString()
            else -> ""
        }
    }

    @Test
    fun readCommentReplyLikeFollowReportRewardUnlock() {
        stand.user("alice")
        val section = community.addSection("测试", 0, null)
        // The body is HTML, and the screen shows only its text, "正文内容".
        val postId = community.addPost("alice", "第一帖", "<p>正文内容</p>", section)
        // bob is made after alice and is the account that comments, likes and follows, as the
        // reply hint "回复 bob" confirms.
        val bob = stand.user("bob")
        val activity = open(postId)
        val b = activity.binding
        settle { b.tvTitle.text == "第一帖" && b.btnFollow.text == "关注" }
        assertEquals("正文内容", b.tvContent.text.toString())

        b.etComment.setText("沙发")
        b.btnSend.performClick()
        settle { texts(b.layoutComments).contains("沙发") }
        // One comment gives "评论 1".
        assertEquals("评论 1", b.tvCommentCount.text.toString())

        // Reply to the comment: a tap on it sets the target.
        (b.layoutComments.getChildAt(0) as ViewGroup).getChildAt(0).performClick()
        // Tapping a comment's first child makes that comment the reply target, and the hint names
        // its author.
        assertEquals("回复 bob", b.etComment.hint.toString())
        b.etComment.setText("自己回复")
        b.btnSend.performClick()
        settle { texts(b.layoutComments).contains("自己回复") }
        val reply = community.comments.values.single { it.content == "自己回复" }
        // The reply's parentId is the first comment's id. After a successful send, the hint goes
        // back to "写评论".
        assertEquals(community.comments.values.single { it.content == "沙发" }.id, reply.parentId)
        assertEquals("写评论", b.etComment.hint.toString())

        b.btnLike.performClick()
        settle { b.btnLike.text.startsWith("已赞") }
        assertTrue(community.posts[postId]!!.likes.isNotEmpty())
        b.btnFollow.performClick()
        settle { b.btnFollow.text == "已关注" }
        assertTrue(stand.server.follows(bob).contains(community.posts[postId]!!.userId))

        b.btnReport.performClick()
        settle { ShadowDialog.getLatestDialog()?.isShowing == true }
        // pick chooses a report reason and confirm sends it. The server records the reason under
        // the tag "广告引流".
        stand.pick(1)
        stand.confirm()
        settle { community.reports.isNotEmpty() }
        assertEquals("广告引流", community.reports.single().get("tag").asString)

        // Billing stand-in: unpaid, the reward fails with its message; paid, it goes through.
        b.btnReward.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The amount EditText is reached from the dialog's view with id 1: two parents up, then
        // that group's first child.
        val amount = (dialog.findViewById<android.view.View>(1)!!.parent.parent as ViewGroup).getChildAt(0) as EditText
        amount.setText("5")
        stand.confirm()
        // bob is not in community.paid, so the reward of 5 fails with "金币不足".
        settle { ShadowToast.getTextOfLatestToast() == "金币不足" }
        assertEquals("金币不足", ShadowToast.getTextOfLatestToast())

        community.posts[postId]!!.readingPrice = 10
        // With a reading price of 10, the reloaded post shows the unlock button and the price text
        // in place of the body.
        activity.reloadPost()
        settle { b.btnUnlock.isShown }
        assertEquals("付费内容，需 10 金币解锁", b.tvContent.text.toString())
        // Adding bob to paid lets the unlock go through, and the body text comes back.
        community.paid.add("bob")
        b.btnUnlock.performClick()
        stand.confirm()
        settle { b.tvContent.text == "正文内容" }
        assertEquals("正文内容", b.tvContent.text.toString())
    }

    @Test
    fun loginGateAndFailedReply() {
        stand.user("alice")
        val postId = community.addPost("alice", "帖子", "内容", community.addSection("测试", 0, null))
        ChaChaApi.logout()
        val activity = open(postId)
        val b = activity.binding
        settle { b.tvTitle.text == "帖子" }
        b.etComment.setText("未登录")
        b.btnSend.performClick()
        // Logged out, sending a comment starts the account screen.
        assertEquals(ChaChaAccountActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        stand.login("alice")
        b.etComment.setText("第一条")
        b.btnSend.performClick()
        settle { texts(b.layoutComments).contains("第一条") }
        (b.layoutComments.getChildAt(0) as ViewGroup).getChildAt(0).performClick()
        // Clearing the server's comments after the reply target is set makes the reply point at a
        // comment that no longer exists.
        community.comments.clear()
        b.etComment.setText("回复已删的评论")
        b.btnSend.performClick()
        settle { ShadowToast.getTextOfLatestToast() == "回复的评论不存在" }
        assertEquals("回复的评论不存在", ShadowToast.getTextOfLatestToast())
        // A failed send keeps the text and the target for a retry.
        assertEquals("回复已删的评论", b.etComment.text.toString())
        // The send button is back to "发送", and the reply bar is still shown, so the user can
        // retry.
        assertEquals("发送", b.btnSend.text.toString())
        assertTrue(b.layoutReply.isShown)
    }

    @Test
    fun moderatorSetsStatusAndReviews() {
        stand.user("alice")
        // With review on, the new post waits for review, and reviewing it below sets its status to
        // 1.
        community.reviewPosts = true
        val postId = community.addPost("alice", "待审", "内容", community.addSection("测试", 0, null))
        stand.user("mod", moderator = true)
        val activity = open(postId)
        val b = activity.binding
        settle { b.tvTitle.text == "待审" }
        // The moderator controls are shown only because the viewing account was made with
        // moderator = true.
        assertTrue(b.layoutModerator.isShown)

        b.btnManage.performClick()
        // This manage choice marks the post as featured (featured = 1), and the info line then
        // shows "精华".
        stand.pick(4)
        settle { community.posts[postId]!!.featured == 1 }
        assertEquals(1, community.posts[postId]!!.featured)
        settle { b.tvInfo.text.contains("精华") }

        b.btnReview.performClick()
        // The review button sets the post's status to 1.
        settle { community.posts[postId]!!.status == 1 }
        assertEquals(1, community.posts[postId]!!.status)
    }
}
