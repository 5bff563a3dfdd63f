package io.legado.app.ui.main.community

import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import io.legado.app.R
import io.legado.app.base.BaseActivity
import io.legado.app.chacha.ChaChaApi
import io.legado.app.chacha.ChaChaSessionStore
import io.legado.app.chacha.ChaChaUserInfo
import io.legado.app.databinding.ActivityCommunityProfileBinding
import io.legado.app.help.glide.ImageLoader
import io.legado.app.ui.chacha.ChaChaAccountActivity
import io.legado.app.utils.viewbindingdelegate.viewBinding
import kotlinx.coroutines.launch

/**
 * My community hub: my info and unread count (LoadProfileTask), publishing, and the entries that
 * ProfileActionSupplier opens (fans, follows, the post lists, online users, reports, reviews for
 * moderators, the account and the messages).
 */
class CommunityProfileActivity : BaseActivity<ActivityCommunityProfileBinding>() {

    companion object {
        const val initialState = 0
    }

    public override val binding by viewBinding(ActivityCommunityProfileBinding::inflate)
    var refreshing = false

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        binding.titleBar.title = "我的社区"
        binding.llUser.setOnClickListener(ProfileClickListener(this, 0))
        binding.btnPublish.setOnClickListener(ProfileClickListener(this, 1))
        binding.swipeRefresh.setOnRefreshListener { refresh() }
        bindUserInfo(ChaChaSessionStore.userInfo)
        // Entry 9 (pending posts) and 10 (pending comments) are for moderators only.
        val titles = listOf(
            "我的粉丝", "关注动态", "我的关注", "关注的帖子", "我的收藏", "我的点赞", "浏览历史",
            "在线用户", "举报记录", "待审帖子", "待审评论", "账号资料", "消息中心"
        )
        // The index is the entry's type for ProfileActionSupplier. Skipping 9 and 10 leaves every
        // other index unchanged, because forEachIndexed still counts the skipped entries.
        titles.forEachIndexed { type, title ->
            if ((type == 9 || type == 10) && !ChaChaSessionStore.session.canModerateCommunity) return@forEachIndexed
            // Only the message center is drawn in the primary color.
            val color = if (type == 12) R.color.community_primary else R.color.community_ink
            addAction(ActionItem(title, color, ProfileActionSupplier(this, type)))
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshing on every resume keeps the info and counts current after returning from other
        // screens.
        refresh()
    }

    private fun refresh() {
        // A refresh while one is running is dropped.
        if (refreshing) return
        refreshing = true
        lifecycleScope.launch { LoadProfileTask(this@CommunityProfileActivity).run() }
    }

    private fun addAction(item: ActionItem) {
        binding.llActions.addView(TextView(this).apply {
            text = item.title
            textSize = 16f
            setTextColor(ContextCompat.getColor(context, item.colorRes))
            setBackgroundResource(R.drawable.bg_community_group_card)
            // 16 dp in pixels. The bottom margin is half of that, 8 dp.
            val pad = (16 * resources.displayMetrics.density).toInt()
            setPadding(pad, pad, pad, pad)
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
            layoutParams = LinearLayout.LayoutParams(-1, -2).apply { bottomMargin = pad / 2 }
            setOnClickListener(ActionClickListener(0, item.action))
        })
    }

    /** My card; without a user (not logged in, or the call failed) it asks to log in. */
    fun bindUserInfo(user: ChaChaUserInfo?) {
        // A blank nickname falls back to the username, even a blank one; "未登录" shows only when
        // there is no user.
        binding.tvName.text = user?.nickname?.takeIf { it.isNotBlank() } ?: user?.username ?: "未登录"
        binding.tvStats.text = if (user == null) {
            "点击登录"
        } else {
            "关注 ${user.followerscount ?: "0"} · 粉丝 ${user.fanscount ?: "0"}"
        }
        // The avatar is loaded only when present; otherwise the current image stays.
        user?.displayAvatar?.let { ChaChaApi.normalizeResourceUrl(it) }?.let {
            ImageLoader.load(this, it).placeholder(R.drawable.ic_profile_guest_gray).into(binding.ivAvatar)
        }
    }

    /** A user list by mode (fan, follow, online); [needLogin] sends a guest to the account screen. */
    fun openUserList(mode: String, needLogin: Boolean) {
        if (needLogin && !ChaChaSessionStore.isLogin) {
            startActivity(Intent(this, ChaChaAccountActivity::class.java))
            return
        }
        startActivity(Intent(this, CommunityUserListActivity::class.java).putExtra("mode", mode))
    }

    /** A post list by mode; the list itself sends a guest to the account screen. */
    fun openPostList(mode: String) {
        // No login check here; the post list screen handles guests itself.
        startActivity(Intent(this, CommunityPostListActivity::class.java).putExtra("mode", mode))
    }
}
