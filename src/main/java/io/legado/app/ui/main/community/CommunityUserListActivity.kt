/*
 * Lists community users for one mode taken from listType (online, follow, fan, search or
 * messageTarget), each row opening a profile or a private chat. onActivityCreated sets the title,
 * shows any cached list from ChaChaCommunityCacheStore and calls loadUsers(true) unless that cache
 * is fresh. loadUsers checks login and the admin rule, sets isLoading and hands the fetch to
 * UserListLoader. renderUsers rebuilds every row from users and hasMore, ending with a load-more
 * button or an end footer. The menu opens a keyword dialog that starts a search instance of this
 * screen.
 */
package io.legado.app.ui.main.community

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import io.legado.app.R
import io.legado.app.base.BaseActivity
import io.legado.app.chacha.ChaChaApi
import io.legado.app.chacha.ChaChaCommunityCacheStore
import io.legado.app.chacha.ChaChaCustomerServiceStore
import io.legado.app.chacha.ChaChaSessionStore
import io.legado.app.chacha.ChaChaUserInfo
import io.legado.app.databinding.ActivityCommunityUserListBinding
import io.legado.app.help.glide.ImageLoader
import io.legado.app.ui.chacha.ChaChaAccountActivity
import io.legado.app.ui.widget.TitleBar
import io.legado.app.ui.widget.image.CircleImageView
import io.legado.app.utils.toastOnUi
import kotlinx.coroutines.launch
import theme.ThemeColorHelper

class CommunityUserListActivity : BaseActivity<ActivityCommunityUserListBinding>() {

    companion object {
        const val FIRST_PAGE = 1
    }

    /**
     * Blocks loadUsers while a load is running; it is set by loadUsers and not cleared anywhere in
     * this file.
     */
    var isLoading = false
    /**
     * Whether renderUsers ends with a load-more button instead of the end footer; seeded from the
     * cache.
     */
    var hasMore = false
    /**
     * True only when a cached list was found and is younger than its age limit; then
     * onActivityCreated skips the initial network load.
     */
    var isCacheFresh = false

    public override val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityCommunityUserListBinding.inflate(layoutInflater)
    }

    /**
     * A missing "mode" extra falls back to "online", which needs no login.
     */
    val listType: String by lazy { UserListArgSupplier(this, 0).invoke() as String }
    /**
     * Typed as nullable, so the titles fall back to their generic text when no keyword is given.
     */
    val listKeyword: String? by lazy { UserListArgSupplier(this, 1).invoke() as String? }

    /**
     * Next page to request; 1 after a refresh, and 2 when a non-empty cached list already covers
     * the first page.
     */
    var page = 1
    val users = ArrayList<ChaChaUserInfo>()

    /**
     * Converts dp to pixels rounded to nearest, e.g. 14 dp at density 3.0 gives 42.5 truncated to
     * 42 px.
     */
    fun dp(value: Int): Int {
        return (value * resources.displayMetrics.density + 0.5f).toInt()
    }

    fun loadUsers(refresh: Boolean) {
        if (isLoading) {
            return
        }
        // online users and search results are visible without logging in
        if (listType != "online" && listType != "search" && !ChaChaSessionStore.isLogin) {
            val loginIntent = Intent(this, ChaChaAccountActivity::class.java)
            loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(loginIntent)
            finish()
            return
        }
        // Picking a private-message target is limited to customer admin accounts; anyone else gets
        // a toast and the screen closes.
        if (listType == "messageTarget" && !ChaChaCustomerServiceStore.isCustomerAdmin()) {
            toastOnUi("\u4ec5\u5ba2\u670d\u8d26\u53f7\u53ef\u53d1\u8d77\u79c1\u4fe1")
            finish()
            return
        }
        isLoading = true
        // On refresh the placeholder replaces the list only when nothing is shown yet, so cached
        // rows stay visible while fresh data loads.
        if (refresh) {
            page = 1
            if (users.isEmpty()) {
                binding.llContainer.removeAllViews()
                binding.llContainer.addView(createFooterText("\u6b63\u5728\u52a0\u8f7d\u7528\u6237..."))
            }
        }
        // The fetch itself runs in UserListLoader, launched in lifecycleScope with this activity
        // and the refresh flag.
        lifecycleScope.launch { UserListLoader(this@CommunityUserListActivity, refresh).load() }
    }

    fun openUserProfile(info: ChaChaUserInfo, userName: String, summary: String) {
        // Ids of 0 or below are ignored; otherwise the display name, avatar and summary built in
        // renderUsers travel as extras.
        if (info.id <= 0L) {
            return
        }
        val profileIntent = Intent(this, CommunityUserProfileActivity::class.java)
        profileIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        profileIntent.putExtra("userId", info.id)
        profileIntent.putExtra("userName", userName)
        profileIntent.putExtra("userAvatar", info.displayAvatar)
        profileIntent.putExtra("userSummary", summary)
        startActivity(profileIntent)
    }

    /**
     * Rebuilds the container from users every time, so callers only need to update users and
     * hasMore first; an empty list shows one footer and nothing else.
     */
    fun renderUsers() {
        val container: ViewGroup = binding.llContainer
        container.removeAllViews()
        if (users.isEmpty()) {
            container.addView(createFooterText("\u6682\u65e0\u7528\u6237"))
            return
        }
        for (info in users) {
            // Display name falls back from a non-blank nickname to a non-blank username to a fixed
            // label plus the id: nickname " " with username "reader" shows "reader".
            val nickname = info.nickname?.takeIf { !it.isBlank() }
                ?: info.username?.takeIf { !it.isBlank() }
                ?: "\u7528\u6237 ${info.id}"
            val username = info.username?.takeIf { !it.isBlank() } ?: "\u7528\u6237 ${info.id}"
            val hierarchy = info.hierarchy?.takeIf { !it.isBlank() }
            val signature = info.signature?.takeIf { !it.isBlank() }
            val followText = info.followerscount?.takeIf { !it.isBlank() }?.let { "\u5173\u6ce8 $it" }
            val fansText = info.fanscount?.takeIf { !it.isBlank() }?.let { "\u7c89\u4e1d $it" }
            // Blank or missing parts are dropped before joining with a middle dot: username
            // "reader", signature "hi" and nothing else gives "reader · hi".
            val summary = listOfNotNull(username, hierarchy, signature, followText, fansText)
                .joinToString(" \u00b7 ")

            val itemLayout = LinearLayout(this)
            itemLayout.orientation = LinearLayout.HORIZONTAL
            itemLayout.gravity = Gravity.CENTER_VERTICAL
            itemLayout.setBackgroundResource(R.drawable.bg_community_group_card)
            itemLayout.setPadding(dp(14), dp(12), dp(14), dp(12))
            itemLayout.clipToOutline = true
            // Two dp of elevation in pixels, taken straight from density without the rounding dp
            // applies.
            itemLayout.elevation = itemLayout.resources.displayMetrics.density * 2.0f
            val itemParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            itemParams.bottomMargin = dp(10)
            itemLayout.layoutParams = itemParams

            val avatarView = CircleImageView(this, null)
            avatarView.layoutParams = LinearLayout.LayoutParams(dp(44), dp(44))
            avatarView.scaleType = ImageView.ScaleType.CENTER_CROP
            avatarView.setImageResource(R.drawable.ic_profile_guest_gray)
            // The guest drawable stays unless displayAvatar is non-blank and normalizeResourceUrl
            // returns a URL; it also serves as placeholder and error image.
            info.displayAvatar?.takeIf { !it.isBlank() }?.let { avatar ->
                ChaChaApi.normalizeResourceUrl(avatar)?.let { avatarUrl ->
                    ImageLoader.load(this, avatarUrl)
                        .placeholder(R.drawable.ic_profile_guest_gray)
                        .error(R.drawable.ic_profile_guest_gray)
                        .into(avatarView)
                }
            }
            // Avatar and whole row get separate UserListClickListener instances differing only in
            // the last argument, 0 here and 1 for the row.
            avatarView.setOnClickListener(UserListClickListener(this, info, nickname, summary, 0))
            itemLayout.addView(avatarView)

            val textLayout = LinearLayout(this)
            textLayout.orientation = LinearLayout.VERTICAL
            // Zero width with weight 1 lets the text column take whatever width the avatar and
            // chat button leave.
            val textParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f)
            textParams.leftMargin = dp(12)
            textLayout.layoutParams = textParams
            textLayout.addView(createTextView(15, R.color.primaryText, nickname, true))
            val summaryView = createTextView(13, R.color.secondaryText, summary, false)
            summaryView.maxLines = 2
            summaryView.setPadding(0, dp(6), 0, 0)
            textLayout.addView(summaryView)
            itemLayout.addView(textLayout)

            val chatView = createTextView(13, R.color.community_chip_text, "\u79c1\u804a", true)
            chatView.setBackgroundResource(R.drawable.bg_community_soft_button)
            chatView.gravity = Gravity.CENTER
            chatView.minWidth = dp(58)
            chatView.height = dp(34)
            // Opens a chat with this user; unlike openUserProfile it has no id check and adds no
            // new-task flag.
            chatView.setOnClickListener {
                val chatIntent = Intent(this, CommunityChatActivity::class.java)
                chatIntent.putExtra("receiverId", info.id)
                chatIntent.putExtra("receiverName", nickname)
                chatIntent.putExtra("userAvatar", info.displayAvatar)
                startActivity(chatIntent)
            }
            itemLayout.addView(chatView)
            itemLayout.setOnClickListener(UserListClickListener(this, info, nickname, summary, 1))
            container.addView(itemLayout)
        }
        // A load-more button appears only while hasMore is set; returning here keeps the end
        // footer off the list.
        if (hasMore) {
            val loadMoreView = createTextView(15, R.color.community_primary, "\u7ee7\u7eed\u52a0\u8f7d", true)
            loadMoreView.gravity = Gravity.CENTER
            loadMoreView.setPadding(0, dp(18), 0, dp(22))
            loadMoreView.setOnClickListener { loadUsers(false) }
            container.addView(loadMoreView)
            return
        }
        container.addView(createFooterText("\u5df2\u663e\u793a\u5168\u90e8"))
    }

    fun createFooterText(text: String): TextView {
        val view = createTextView(14, R.color.secondaryText, text, false)
        view.setPadding(0, dp(12), 0, dp(12))
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        val titleBar: TitleBar = binding.titleBar
        // Any mode not listed gets the online title; the two keyword modes show the keyword when
        // one is present.
        val title = when (listType) {
            "messageTarget" -> listKeyword?.let { "\u9009\u62e9\u79c1\u4fe1 $it" }
                ?: "\u9009\u62e9\u79c1\u4fe1\u7528\u6237"
            "follow" -> "\u6211\u7684\u5173\u6ce8"
            "search" -> listKeyword?.let { "\u641c\u7d22 $it" } ?: "\u641c\u7d22\u7528\u6237"
            "fan" -> "\u6211\u7684\u7c89\u4e1d"
            else -> "\u5728\u7ebf\u7528\u6237"
        }
        titleBar.setTitle(title)
        binding.refreshLayout.setColorSchemeColors(ThemeColorHelper.accentColor(this))
        binding.refreshLayout.setOnRefreshListener { loadUsers(true) }
        val userList = ChaChaCommunityCacheStore.getUserList(listType, listKeyword)
        // A cached list is shown at once, before any network call, so the screen is not empty
        // while loading.
        if (userList != null) {
            users.clear()
            users.addAll(userList.users)
            hasMore = userList.hasMore
            // A cached non-empty list counts as page 1 already loaded, so the next load-more asks
            // for page 2.
            page = if (userList.users.isEmpty()) 1 else 2
            // online users go stale after one minute, other lists after five
            val maxCacheAge = if (listType == "online") 60000L else 300000L
            // Example: a list updated 90000 ms ago is stale for online (90000 ≥ 60000) and
            // triggers a load, but fresh for follow (90000 < 300000) and skips it.
            isCacheFresh = System.currentTimeMillis() - userList.updateTime < maxCacheAge
            renderUsers()
        }
        // Without a cache entry isCacheFresh stays false, so the first load always runs.
        if (!isCacheFresh) {
            loadUsers(true)
        }
    }

    override fun onCompatCreateOptionsMenu(menu: Menu): Boolean {
        menu.add(0, R.id.menu_community_search_user, 0, "\u641c\u7d22\u7528\u6237")
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)
        return super.onCompatCreateOptionsMenu(menu)
    }

    override fun onCompatOptionsItemSelected(item: MenuItem): Boolean {
        // The keyword is trimmed; an empty one does nothing, otherwise a new instance of this
        // screen opens in search mode on top of the current list.
        if (item.itemId == R.id.menu_community_search_user) {
            val editText = EditText(this)
            editText.hint = "\u8f93\u5165\u7528\u6237\u540d\u6216\u6635\u79f0"
            editText.setSingleLine(true)
            editText.setPadding(dp(20), dp(12), dp(20), dp(12))
            AlertDialog.Builder(this).setTitle("\u641c\u7d22\u7528\u6237").setView(editText)
                .setNegativeButton("\u53d6\u6d88", null)
                .setPositiveButton("\u641c\u7d22") { _, _ ->
                    val keyword = editText.text.toString().trim()
                    if (keyword.isNotEmpty()) {
                        val searchIntent = Intent(this, CommunityUserListActivity::class.java)
                        searchIntent.putExtra("mode", "search")
                        searchIntent.putExtra("keyword", keyword)
                        startActivity(searchIntent)
                    }
                }.show()
            return true
        }
        return super.onCompatOptionsItemSelected(item)
    }
}
