/*
 * Shows another community user's profile and their posts, first from ChaChaCommunityCacheStore and
 * then from the server. onActivityCreated seeds userInfo and the post list from the cache and
 * renders once. It then starts reloadProfile and loadPosts(true), and pull-to-refresh repeats
 * both. userInfo, followLabel, posts, page and hasMorePosts are the state that renderProfile turns
 * into views, rebuilding the whole post list on each call. On my own profile, isSelf turns the
 * follow button into an edit button and hides messaging.
 */
package io.legado.app.ui.main.community

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import io.legado.app.R
import io.legado.app.base.BaseActivity
import io.legado.app.chacha.ChaChaApi
import io.legado.app.chacha.ChaChaCommunityCacheStore
import io.legado.app.chacha.ChaChaCommunityPost
import io.legado.app.chacha.ChaChaSessionStore
import io.legado.app.chacha.ChaChaUserInfo
import io.legado.app.databinding.ActivityCommunityUserProfileBinding
import io.legado.app.help.glide.ImageLoader
import io.legado.app.ui.chacha.ChaChaAccountActivity
import io.legado.app.utils.viewbindingdelegate.viewBinding
import kotlinx.coroutines.launch

/**
 * A community user's profile (extras userId, userName, userAvatar, userSummary): their info,
 * follow / unfollow, a private message and their posts (cached, loaded page by page). My own profile offers the account screen instead.
 */
class CommunityUserProfileActivity : BaseActivity<ActivityCommunityUserProfileBinding>() {

    companion object {
        const val DEFAULT_STATE = 0

        /** Opens [user]'s profile under [name]; my own ([isMine]) opens the account screen. */
        fun start(context: Context, user: ChaChaUserInfo?, name: String, isMine: Boolean) {
            // The own-profile case is checked before the user, so it opens the account screen even
            // when user is null.
            if (isMine) {
                context.startActivity(Intent(context, ChaChaAccountActivity::class.java))
                return
            }
            // Without a user, or with an id of zero or below, nothing opens and the call returns
            // silently.
            val id = user?.id ?: return
            if (id <= 0L) return
            context.startActivity(
                Intent(context, CommunityUserProfileActivity::class.java)
                    .putExtra("userId", id)
                    .putExtra("userName", name)
                    .putExtra("userAvatar", user.displayAvatar)
                    .putExtra("userSummary", user.signature)
            )
        }
    }

    public override val binding by viewBinding(ActivityCommunityUserProfileBinding::inflate)
    /**
     * Each argument is read once, on first use. The non-null casts throw if the supplier yields
     * null, so only argAvatar may be missing.
     */
    val userId: Long by lazy { UserProfileArgSupplier(0, this).invoke() as Long }
    val argUsername: String by lazy { UserProfileArgSupplier(2, this).invoke() as String }
    private val argAvatar: String? by lazy { UserProfileArgSupplier(3, this).invoke() as String? }
    private val argSummary: String by lazy { UserProfileArgSupplier(4, this).invoke() as String }
    var userInfo: ChaChaUserInfo? = null
    var followLabel = "关注"
    @JvmField
    var isBusy = false
    /**
     * The page loadPosts asks for next. It is reset to 1 on refresh and set to 2 when cached posts
     * already stand for the first page.
     */
    var page = 1
    val posts = ArrayList<ChaChaCommunityPost>()
    var hasMorePosts = false
    /**
     * While this is true, loadPosts ignores further calls, so a second post request is not started
     * while one is running.
     */
    var loading = false

    fun isSelf(): Boolean = userId == ChaChaSessionStore.session.userId

    /**
     * Views may be touched only while the activity is neither finishing nor destroyed.
     */
    fun canUpdateUi(): Boolean = !isFinishing && !isDestroyed

    fun isUiActive(): Boolean = canUpdateUi()

    fun profileUserId(): Long = userId

    /**
     * Falls back from a non-blank nickname to a non-blank username, then to the name passed in.
     * For example, nickname "" and username "abc" give "abc".
     */
    fun getDisplayName(): String = userInfo?.nickname?.takeIf { it.isNotBlank() }
        ?: userInfo?.username?.takeIf { it.isNotBlank() } ?: argUsername

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        binding.titleBar.title = argUsername
        userInfo = ChaChaCommunityCacheStore.getProfile(userId)?.user
        binding.btnFollow.setOnClickListener { UserProfileArgSupplier(1, this).invoke() }
        binding.btnMessage.setOnClickListener {
            startActivity(
                Intent(this, CommunityChatActivity::class.java)
                    .putExtra("receiverId", profileUserId())
                    .putExtra("receiverName", getDisplayName())
            )
        }
        binding.refreshLayout.setOnRefreshListener {
            reloadProfile()
            loadPosts(true)
        }
        binding.tvLoadMore.setOnClickListener(UserProfileClickListener(1, this))
        ChaChaCommunityCacheStore.getUserPosts(userId)?.let {
            posts.addAll(it.posts)
            hasMorePosts = it.hasMore
            page = 2
        }
        renderProfile()
        reloadProfile()
        loadPosts(true)
    }

    /** Their posts: page 1 again on [refresh], else the next page. */
    fun loadPosts(refresh: Boolean) {
        if (loading) return
        loading = true
        if (refresh) page = 1
        lifecycleScope.launch { loadUserPosts() }
    }

    fun toggleFollow() {
        lifecycleScope.launch { ToggleFollowTask(this@CommunityUserProfileActivity).run() }
    }

    fun reloadProfile() {
        lifecycleScope.launch {
            loadUserInfo()
            // Follow state only matters for someone else's profile and needs a session, so it is
            // fetched only then. The refresh spinner stops after both steps.
            if (!isSelf() && ChaChaSessionStore.isLogin) updateFollow()
            binding.refreshLayout.isRefreshing = false
        }
    }

    fun renderProfile() {
        val info = userInfo
        binding.tvName.text = getDisplayName()
        binding.tvSummary.text = info?.signature?.takeIf { it.isNotBlank() } ?: argSummary
        // Missing counts show as "0". followerscount fills the 关注 figure and fanscount fills the
        // 粉丝 one.
        binding.tvStats.text = "关注 ${info?.followerscount ?: "0"} · 粉丝 ${info?.fanscount ?: "0"}"
        binding.btnFollow.text = if (isSelf()) "编辑资料" else followLabel
        binding.btnMessage.visibility = if (isSelf()) android.view.View.GONE else android.view.View.VISIBLE
        binding.llPosts.removeAllViews()
        if (posts.isEmpty()) binding.llPosts.addView(TextView(this).apply { text = "暂无动态" })
        posts.forEach { post ->
            binding.llPosts.addView(TextView(this).apply {
                // A post without a title shows its content with the HTML stripped instead.
                text = post.title?.takeIf { it.isNotBlank() } ?: CommunitySectionDetailActivity.stripHtml(post.content.orEmpty())
                textSize = 16f
                setBackgroundResource(R.drawable.bg_community_group_card)
                setPadding(32, 24, 32, 24)
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, own height.
                layoutParams = LinearLayout.LayoutParams(-1, -2).apply { bottomMargin = 16 }
                setOnClickListener { CommunityPostDetailActivity.start(this@CommunityUserProfileActivity, post) }
            })
        }
        binding.tvLoadMore.visibility = if (hasMorePosts) android.view.View.VISIBLE else android.view.View.GONE
        (info?.displayAvatar ?: argAvatar)?.let { ChaChaApi.normalizeResourceUrl(it) }?.let {
            // The fresh avatar wins over the one passed in. With neither, nothing is loaded and
            // the view keeps its current image.
            ImageLoader.load(this, it).placeholder(R.drawable.ic_profile_guest_gray).into(binding.ivAvatar)
        }
    }
}
