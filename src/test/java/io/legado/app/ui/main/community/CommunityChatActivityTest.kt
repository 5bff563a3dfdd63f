/*
 * Tests the private chat screen, the customer-service entry on the My page, and the login gate,
 * with users and messages made through ChaChaApi against the `server` from StandInTest. `open`
 * builds the chat activity from a receiver id and name, then binds ActivityCommunityChatBinding to
 * the parent of the title bar, so the tests work on the real views. The PeopleTestSupport helpers
 * make users, log in, collect shown texts and wait for asynchronous results. chooseMenuItem and
 * chatImages act on a message's long-press dialog and on the pictures in the list.
 */
package io.legado.app.ui.main.community

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import io.legado.app.ui.widget.image.CircleImageView
import org.robolectric.shadows.ShadowDialog
import io.legado.app.R
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import io.legado.app.chacha.ChaChaApi
import io.legado.app.chacha.ChaChaCustomerServiceStore
import io.legado.app.databinding.ActivityCommunityChatBinding
import io.legado.app.ui.chacha.ChaChaAccountActivity
import io.legado.app.ui.main.MainActivity
import io.legado.app.ui.main.my.MyFragment
import io.legado.app.ui.main.community.PeopleTestSupport.find
import io.legado.app.ui.main.community.PeopleTestSupport.login
import io.legado.app.ui.main.community.PeopleTestSupport.texts
import io.legado.app.ui.main.community.PeopleTestSupport.user
import io.legado.app.ui.main.community.PeopleTestSupport.waitUntil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class CommunityChatActivityTest : StandInTest() {

    /**
     * These are the same two extras that the My page puts on the chat intent it starts, as the
     * second test checks.
     */
    private fun open(receiverId: Long, name: String): Pair<Activity, ActivityCommunityChatBinding> {
        val intent = Intent().putExtra("receiverId", receiverId).putExtra("receiverName", name)
        val activity = Robolectric.buildActivity(CommunityChatActivity::class.java, intent).setup().get()
        // The parent of R.id.title_bar is taken as the layout root, so the binding can be rebuilt
        // from the live activity.
        return activity to ActivityCommunityChatBinding.bind(activity.findViewById<View>(R.id.title_bar)!!.parent as View)
    }

    /** Picks [which] in the long-press menu that a message shows. */
    private fun chooseMenuItem(which: Int) {
        // The long-press menu is the latest AlertDialog, and its items live in its list view.
        val list = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        // performItemClick needs a row view, so the adapter makes one for position [which]. The id
        // passed is 0.
        list.performItemClick(list.adapter.getView(which, null, list), which, 0)
    }

    private fun chatImages(binding: ActivityCommunityChatBinding): List<ImageView> {
        val found = ArrayList<ImageView>()
        fun walk(view: View) {
            // Avatars are CircleImageView and are skipped, so only message pictures are collected,
            // in layout order from top to bottom.
            if (view is ImageView && view !is CircleImageView) found += view
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(binding.chatContainer)
        return found
    }

    @Test
    fun historyPagesSendTextAndImage() {
        val reader = user("reader")
        val friend = user("friend")
        // Thirty-one messages, m1 to m31, are sent with reader's id. That is one more than the
        // first page holds.
        runBlocking { for (i in 1..31) ChaChaApi.sendMsg(reader, "m$i", null) }
        login("reader")
        val (activity, binding) = open(friend, "friend")
        assertEquals("friend", activity.title)
        val shown = { texts(binding.chatContainer).filter { it.matches(Regex("m\\d+")) } }
        // The first page holds 30 messages, m2 to m31, with the oldest at the top.
        waitUntil("the first page") { shown().size == 30 }
        assertEquals("m2", shown().first())
        assertEquals("m31", shown().last())
        // The older page goes above what is shown.
        find(binding.chatContainer, "加载更早消息")!!.performClick()
        // The older page brings the one message left, m1, so the list then reads m1 to m31 in
        // order.
        waitUntil("the older page") { shown().size == 31 }
        assertEquals((1..31).map { "m$it" }, shown())

        binding.inputMessage.setText("hello")
        binding.btnSend.performClick()
        waitUntil("the sent message") { texts(binding.chatContainer).lastOrNull() == "hello" }
        find(binding.chatContainer, "hello")!!.performLongClick()
        // Item 0 of a text message's menu copies its text, as the clipboard check shows.
        chooseMenuItem(0)
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("hello", clipboard.primaryClip!!.getItemAt(0).text.toString())

        val picture = File(activity.cacheDir, "picked.png")
        // A 2000×1000 PNG is written to the cache directory, and its file Uri is returned as the
        // picker's result.
        picture.outputStream().use { Bitmap.createBitmap(2000, 1000, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        binding.btnPickImage.performClick()
        // The image button starts ACTION_GET_CONTENT for a result, and the test answers that
        // request with RESULT_OK.
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        var imagePath: String? = null
        waitUntil("the image message") {
            // Polls friend's message log until its first entry has an image_path, which means the
            // upload has been recorded.
            imagePath = runBlocking { ChaChaApi.getMsgLog(friend).list.first().message?.image_path }
            imagePath != null
        }
        // The uploaded file must exist on the server under the returned path.
        assertNotNull(server.file(imagePath))
        // Waits until a row shows after "hello". That row is the picture, which has no text of its
        // own.
        waitUntil("the picture row") { texts(binding.chatContainer).last() != "hello" }
        // the picture's menu: 复制链接
        chatImages(binding).last().performLongClick()
        chooseMenuItem(1)
        // Item 1 of a picture's menu copies its full URL, which fullResourceUrl builds from the
        // relative image_path.
        assertEquals(ChaChaApi.fullResourceUrl(imagePath), clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun customerServiceFromTheMyPageWelcomesOnce() {
        // The customer-service entry leads to this user with id 32, as the receiverId check below
        // shows.
        server.addUser(32, "admin", "admin")
        login("admin")
        // The logged-in admin is renamed "小茶", and the chat title is that name followed by "（客服）".
        runBlocking { ChaChaApi.modifyUserInfo("小茶", 0, null, null, null, null) }
        user("reader")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // R.id.menu_my switches the bottom navigation to the My page.
        main.findViewById<View>(R.id.menu_my)!!.performClick()
        val page = main.supportFragmentManager.fragments.first { it is MyFragment }
        // The entries are the first child fragment of MyFragment, and its "customerService"
        // preference starts the chat.
        val entries = page.childFragmentManager.fragments.first() as PreferenceFragmentCompat
        entries.findPreference<Preference>("customerService")!!.performClick()
        var chat: Intent? = null
        waitUntil("the chat") { chat = shadowOf(main).nextStartedActivity; chat != null }
        assertEquals(CommunityChatActivity::class.java.name, chat!!.component!!.className)
        assertEquals(32L, chat!!.getLongExtra("receiverId", 0))
        assertEquals("小茶（客服）", chat!!.getStringExtra("receiverName"))
        // A local welcome is marked unread before the chat has ever been opened.
        assertTrue(ChaChaCustomerServiceStore.isLocalWelcomeUnread)

        val (_, binding) = open(32, chat!!.getStringExtra("receiverName")!!)
        waitUntil("the welcome") { texts(binding.chatContainer).contains(ChaChaCustomerServiceStore.WELCOME_MESSAGE) }
        // The welcome shows exactly once in the chat, and opening the chat marks it read.
        assertEquals(1, texts(binding.chatContainer).count { it == ChaChaCustomerServiceStore.WELCOME_MESSAGE })
        assertFalse(ChaChaCustomerServiceStore.isLocalWelcomeUnread)
    }

    @Test
    fun withoutLoginOpensTheAccountScreen() {
        val (activity, _) = open(5, "someone")
        // Without a login, the chat screen sends the user to the account screen and finishes
        // itself.
        assertEquals(ChaChaAccountActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }
}
