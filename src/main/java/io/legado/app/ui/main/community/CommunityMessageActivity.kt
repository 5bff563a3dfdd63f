/*
 * Shows the message centre to a logged-in user and sends a guest to the account screen, then
 * closes. It first draws whatever ChaChaChatCacheStore kept, and every onResume then asks for a
 * fresh first page. load only sets the flags and hands the work to LoadMessagesAction, which
 * receives the whole activity. That is why notices, chats, page, hasMore and loading are public:
 * the action reads and updates them, and renderList rebuilds every row from them.
 */
package io.legado.app.ui.main.community

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import io.legado.app.R
import io.legado.app.base.BaseActivity
import io.legado.app.chacha.ChaChaChatCacheStore
import io.legado.app.chacha.ChaChaChatSession
import io.legado.app.chacha.ChaChaCustomerServiceStore
import io.legado.app.chacha.ChaChaMessageNotification
import io.legado.app.chacha.ChaChaSessionStore
import io.legado.app.databinding.ActivityCommunityMessageBinding
import io.legado.app.ui.chacha.ChaChaAccountActivity
import io.legado.app.utils.viewbindingdelegate.viewBinding
import kotlinx.coroutines.launch

/** What one load of the message centre got: the notices and a page of chat sessions. */
data class MessageUiState(val notices: List<ChaChaMessageNotification>, val chats: List<ChaChaChatSession>)

/**
 * The message centre: system notices (opening the system message list) and my chat sessions with
 * their unread counts, the customer-service chat first; cached, refreshed, paged by 30.
 */
class CommunityMessageActivity : BaseActivity<ActivityCommunityMessageBinding>() {

    companion object {
        const val VERSION = 1
    }

    public override val binding by viewBinding(ActivityCommunityMessageBinding::inflate)
    /**
     * Public mutable state shared by the cache restore, the load action and renderList; chats is
     * appended to here, not replaced.
     */
    var notices: List<ChaChaMessageNotification> = emptyList()
    val chats = ArrayList<ChaChaChatSession>()
    var page = 1
    /**
     * hasMore only decides whether the load-more row is drawn. loading stays true from load until
     * something outside this file clears it, and each load call returns at once while it is set.
     */
    var hasMore = false
    var loading = false

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        binding.titleBar.title = "消息"
        if (!ChaChaSessionStore.isLogin) {
            // NEW_TASK is added to the intent; finish plus return leave a guest with no listeners,
            // no cache drawn and this screen closed.
            startActivity(Intent(this, ChaChaAccountActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            finish()
            return
        }
        binding.refreshLayout.setOnRefreshListener { load(true) }
        // When the store has nothing, the let block is skipped and the list stays empty until
        // onResume loads it.
        ChaChaChatCacheStore.getMessageList()?.let {
            notices = it.notices
            chats.addAll(it.chats)
            page = it.page
            hasMore = it.hasMore
            renderList()
        }
    }

    override fun onResume() {
        super.onResume()
        // This also runs on the first show, right after the cached list is drawn, and again each
        // time the screen comes to the front.
        if (ChaChaSessionStore.isLogin) load(true)
    }

    /**
     * A refresh resets page to 1 before launching. A load-more keeps page as it last was and
     * passes refresh = false to the action.
     */
    fun load(refresh: Boolean) {
        if (loading) return
        loading = true
        if (refresh) page = 1
        lifecycleScope.launch { LoadMessagesAction(this@CommunityMessageActivity, refresh).run() }
    }

    /** Notices with something to show. */
    fun filterNotifications(list: List<ChaChaMessageNotification>): List<ChaChaMessageNotification> =
        list.filter { !it.title.isNullOrBlank() || !it.content.isNullOrBlank() }

    /** Sessions with another person: none with myself or without a user. */
    fun filterBlocked(list: List<ChaChaChatSession>): List<ChaChaChatSession> =
        list.filter { it.userid > 0 && it.userid != ChaChaSessionStore.session.userId }

    fun createErrorView(text: String): View = createTextView(14, R.color.secondaryText, text, false)

    fun renderList() {
        val container = binding.llContent
        container.removeAllViews()
        // Unread notices are those with status 0, so statuses 0, 1, 0 give a badge of 2; the
        // summary is only the first notice's title.
        val unreadNotices = notices.count { it.status == 0 }
        container.addView(row("系统通知", notices.firstOrNull()?.title ?: "暂无通知", unreadNotices) {
            // The notices are marked read in the cache before the list opens.
            ChaChaChatCacheStore.markSystemNoticesRead()
            startActivity(Intent(this, CommunitySystemMessageActivity::class.java))
        })
        // The customer-service chat comes first, with the local welcome for users.
        val service = chats.firstOrNull { it.userid == ChaChaCustomerServiceStore.CUSTOMER_USER_ID }
        // With chats [A, service, B] the rows become [welcome(service), A, B]; with no service
        // chat, service is null, nothing is removed and the welcome is built from null.
        val sessions = if (ChaChaCustomerServiceStore.shouldShowLocalWelcome) {
            listOf(ChaChaCustomerServiceStore.localWelcomeSession(service)) + (chats - setOfNotNull(service))
        } else {
            chats
        }
        sessions.forEach { chat ->
            val name = chat.nickname?.takeIf { it.isNotBlank() } ?: chat.username ?: "用户 ${chat.userid}"
            // Blank text with an image shows the image marker; blank text without one gives an
            // empty summary.
            val last = chat.content?.takeIf { it.isNotBlank() } ?: if (chat.image_path.isNullOrBlank()) "" else "[图片]"
            // The chat screen gets the other user's id and the same display name the row shows.
            container.addView(row(name, last, chat.unread_quantity) {
                startActivity(
                    Intent(this, CommunityChatActivity::class.java)
                        .putExtra("receiverId", chat.userid)
                        .putExtra("receiverName", name)
                )
            })
        }
        if (hasMore) {
            container.addView(createTextView(15, R.color.community_primary, "继续加载", true).apply {
                setPadding(0, 24, 0, 24)
                setOnClickListener { load(false) }
            })
        }
    }

    /**
     * Builds one card: the title above a one-line summary on the left, and an unread badge on the
     * right only when unread > 0.
     */
    private fun row(title: String, summary: String, unread: Int, open: () -> Unit): View {
        return LinearLayout(this).apply {
            orientation = LinearLayout.HORIZONTAL
            setBackgroundResource(R.drawable.bg_community_group_card)
            setPadding(32, 24, 32, 24)
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
            layoutParams = LinearLayout.LayoutParams(-1, -2).apply { bottomMargin = 20 }
            addView(LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                // Width 0 with weight 1 lets the text column take all space the badge leaves.
                layoutParams = LinearLayout.LayoutParams(0, -2, 1f)
                addView(createTextView(15, R.color.primaryText, title, true))
                addView(createTextView(13, R.color.secondaryText, summary, false).apply { maxLines = 1 })
            })
            if (unread > 0) addView(createTextView(13, R.color.community_primary, unread.toString(), true))
            setOnClickListener { open() }
        }
    }
}
