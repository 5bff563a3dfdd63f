/*
 * Shows a paged list of posts chosen by mode and sets the title from that mode. Guests may only
 * open section and search lists; every other mode sends them to the account screen and closes.
 * refresh guards on loading, resets page to 1 and launches load. page, hasMore, loading and posts
 * are public, and load is not in this file.
 */
package io.legado.app.ui.main.community

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import io.legado.app.R
import io.legado.app.base.BaseActivity
import io.legado.app.chacha.ChaChaCommunityPost
import io.legado.app.chacha.ChaChaSessionStore
import io.legado.app.databinding.ActivityCommunityPostListBinding
import io.legado.app.ui.chacha.ChaChaAccountActivity
import kotlinx.coroutines.launch
import theme.ThemeColorHelper

/**
 * A list of posts by "mode": following, liked, collection, history, myFollowing, pendingReview
 * (moderators), search ("keyword") or section ("sectionId", "sectionName"; the default).
 */
class CommunityPostListActivity : BaseActivity<ActivityCommunityPostListBinding>() {

    public override val binding by lazy { ActivityCommunityPostListBinding.inflate(layoutInflater) }

    /** The section id (Long?). */
    val titleLazy = lazy(PostListArgSupplier(this, 0))
    /**
     * Each lazy reads one argument through PostListArgSupplier, chosen by its index: 0 is the
     * section id, then the section name, the mode and the search keyword.
     */
    val sectionNameLazy = lazy(PostListArgSupplier(this, 1))
    val modeLazy = lazy(PostListArgSupplier(this, 2))
    val searchKeywordLazy = lazy(PostListArgSupplier(this, 3))

    var page = 1
    var hasMore = false
    var loading = false
    val posts = ArrayList<ChaChaCommunityPost>()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        val mode = modeLazy.value as String
        // An unknown mode falls to the section name, or to 帖子 when there is none.
        binding.titleBar.title = when (mode) {
            "following", "myFollowing" -> "关注动态"
            "liked" -> "我的点赞"
            "collection" -> "我的收藏"
            "history" -> "浏览历史"
            "pendingReview" -> "待审帖子"
            "search" -> "搜索：${searchKeywordLazy.value ?: ""}"
            else -> sectionNameLazy.value as String? ?: "帖子"
        }
        binding.swipeRefresh.setColorSchemeColors(ThemeColorHelper.colorScheme(this))
        binding.swipeRefresh.setOnRefreshListener { refresh() }
        // The title is set before this check, but a guest is sent away before any loading.
        if (mode != "section" && mode != "search" && !ChaChaSessionStore.isLogin) {
            startActivity(Intent(this, ChaChaAccountActivity::class.java))
            finish()
            return
        }
        refresh()
    }

    private fun refresh() {
        // While loading is set, a pull or a call returns at once. Something outside this file has
        // to clear loading.
        if (loading) return
        loading = true
        page = 1
        lifecycleScope.launch { load() }
    }

    fun createHintView(text: String) = createMessageView(text)

    fun dp(value: Int) = dpToPx(value)

    companion object {
        const val VERSION = 0

        // This only forwards to the section screen's count format.
        fun formatCount(count: Long): String = CommunitySectionDetailActivity.formatCount(count)
    }
}
