/*
 * Builds the community page by hand, as TextViews inside card LinearLayouts rather than a list
 * adapter. refresh() loads the app info and the sections together, redraws the banner, the
 * announcement line and the section cards, and then always calls loadPosts(). A tab click sets tab
 * and calls loadPosts() alone. loadPosts() recolours the tab labels, fetches the posts of the tab
 * it started with, and drops the answer if tab has changed meanwhile. Requests run on
 * Dispatchers.IO in viewLifecycleOwner's scope, so they are cancelled with the view, and view
 * updates resume on the main thread.
 */
package io.legado.app.ui.main.community

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import io.legado.app.R
import io.legado.app.chacha.ChaChaApi
import io.legado.app.chacha.ChaChaCommunityPost
import io.legado.app.chacha.ChaChaSessionStore
import io.legado.app.databinding.FragmentCommunityBinding
import io.legado.app.help.glide.ImageLoader
import io.legado.app.ui.chacha.ChaChaAccountActivity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import theme.ThemeColorHelper

/**
 * The community page of MainActivity: the banner and announcement from appInfo(), the sections,
 * the latest / following / square posts, pull to refresh, search and publish.
 */
class CommunityFragment : Fragment(R.layout.fragment_community) {

    /**
     * Set in onViewCreated; every member that touches views reads it.
     */
    lateinit var binding: FragmentCommunityBinding

    /** The shown tab: "latest", "following" or "square". */
    var tab = "latest"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = CommunityBindingInflater(this)
        binding.swipeRefresh.setColorSchemeColors(ThemeColorHelper.colorScheme(requireContext()))
        binding.swipeRefresh.setOnRefreshListener { refresh() }
        binding.tvTabLatest.setOnClickListener { selectTab("latest") }
        binding.tvTabFollow.setOnClickListener { selectTab("following") }
        // The square tab, search and publish views are looked up by id, not through the binding.
        view.findViewById<View>(R.id.tv_tab_square)!!.setOnClickListener { selectTab("square") }
        view.findViewById<View>(R.id.tv_search)!!.setOnClickListener { showSearch() }
        view.findViewById<View>(R.id.tv_publish)!!.setOnClickListener {
            // Without a login, the publish button opens the account page instead.
            startActivity(Intent(requireContext(), if (ChaChaSessionStore.isLogin) CommunityPublishPostActivity::class.java else ChaChaAccountActivity::class.java))
        }
        binding.tvAccountAction.setOnClickListener { startActivity(Intent(requireContext(), CommunityProfileActivity::class.java)) }
        // A first load happens on each view creation.
        refresh()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the avatar follows login changes made on other screens. A
        // logged-out user or a null URL shows the guest icon.
        val avatar = ChaChaApi.normalizeResourceUrl(ChaChaSessionStore.userInfo?.displayAvatar)
        if (ChaChaSessionStore.isLogin && avatar != null) ImageLoader.load(requireContext(), avatar).into(binding.tvAccountAction)
        else binding.tvAccountAction.setImageResource(R.drawable.ic_profile_guest_gray)
    }

    private fun refresh() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Both calls sit in one block: if either throws, neither result is shown.
            runCatching { withContext(Dispatchers.IO) { ChaChaApi.appInfo() to ChaChaApi.communitySections() } }
                .onSuccess { (info, sections) ->
                    binding.bannerContainer.removeAllViews()
                    binding.bannerContainer.addView(card().apply {
                        addView(text(info.appname ?: getString(R.string.community), 18, R.color.community_ink))
                        info.application_introduction?.takeIf { it.isNotBlank() }?.let { addView(text(it, 14, R.color.community_muted)) }
                    })
                    // Shows "title：text" with the HTML stripped, or "暂无公告" when there is no
                    // content.
                    binding.tvStatus.text = info.announcementContent?.let { "${info.announcementTitle}：${CommunitySectionDetailActivity.stripHtml(it)}" }
                        ?: "暂无公告"
                    binding.sectionsContainer.removeAllViews()
                    sections.forEach { section ->
                        binding.sectionsContainer.addView(card().apply {
                            addView(text(section.section_name ?: "版块", 16, R.color.community_ink))
                            val subs = section.sub_section.joinToString(" · ") { it.section_name.orEmpty() }
                            // Example: postnum 12 with sub-sections A and B gives "12 动态 · A · B";
                            // with none it gives "12 动态".
                            addView(text("${section.postnum} 动态" + if (subs.isNotEmpty()) " · $subs" else "", 13, R.color.community_muted))
                            setOnClickListener {
                                startActivity(Intent(requireContext(), CommunitySectionDetailActivity::class.java)
                                    .putExtra("sectionId", section.id).putExtra("sectionName", section.section_name))
                            }
                        })
                    }
                }.onFailure {
                    // runCatching also catches cancellation, which is skipped here so that a view
                    // that is going away is not updated.
                    if (it !is CancellationException) binding.tvStatus.text = it.localizedMessage ?: "社区加载失败"
                }
            // Posts load after the header request, whether it succeeded or failed.
            loadPosts()
        }
    }

    private fun selectTab(name: String) {
        tab = name
        loadPosts()
    }

    private fun loadPosts() {
        // Colours the current tab's label with the primary colour and the others as muted.
        listOf(binding.tvTabLatest to "latest", binding.tvTabFollow to "following", requireView().findViewById<TextView>(R.id.tv_tab_square)!! to "square")
            .forEach { (view, name) -> view.setTextColor(ContextCompat.getColor(requireContext(), if (name == tab) R.color.community_primary else R.color.community_muted)) }
        // Without a login, the following tab shows a prompt and sends no request. The spinner is
        // stopped in case a pull started it.
        if (tab == "following" && !ChaChaSessionStore.isLogin) {
            showPosts(emptyList(), "登录后查看关注动态")
            binding.swipeRefresh.isRefreshing = false
            return
        }
        // Captured so that an answer for a tab the user has since left is dropped.
        val current = tab
        viewLifecycleOwner.lifecycleScope.launch {
            runCatching {
                withContext(Dispatchers.IO) {
                    when (current) {
                        "following" -> ChaChaApi.followUserPosts(page = 1, pagesize = 20)
                        "square" -> ChaChaApi.communityPosts(sort = "square")
                        else -> ChaChaApi.communityPosts()
                    }
                }
            }.onSuccess { if (current == tab) showPosts(it.list, "暂无动态") }
                .onFailure { if (it !is CancellationException && current == tab) showPosts(emptyList(), it.localizedMessage ?: "动态加载失败") }
            // The spinner stops even when the answer was dropped or the request failed.
            binding.swipeRefresh.isRefreshing = false
        }
    }

    private fun showPosts(posts: List<ChaChaCommunityPost>, emptyText: String) {
        binding.postsContainer.removeAllViews()
        // An empty list shows emptyText, which may be the error message.
        if (posts.isEmpty()) binding.postsContainer.addView(text(emptyText, 14, R.color.community_muted))
        posts.forEach { post ->
            binding.postsContainer.addView(card().apply {
                addView(text(post.title?.takeIf { it.isNotBlank() } ?: "无标题", 16, R.color.community_ink))
                // Post content is shown with its HTML stripped and cut to its first 80 characters.
                addView(text(CommunitySectionDetailActivity.stripHtml(post.content).take(80), 14, R.color.community_ink))
                addView(text("${post.authorName} · 评论 ${post.displayCommentCount} · 点赞 ${post.displayLikeCount}", 12, R.color.community_muted))
                setOnClickListener { CommunityPostDetailActivity.start(requireContext(), post) }
            })
        }
    }

    /** Search posts or users by keyword. */
    private fun showSearch() {
        val input = EditText(requireContext()).apply { hint = "关键词" }
        // The neutral button searches users and the positive one searches posts; both listeners
        // get the input field and this fragment.
        AlertDialog.Builder(requireContext()).setTitle("搜索").setView(input)
            .setNegativeButton("取消", null)
            .setNeutralButton("搜用户", CommunitySearchClickListener(input, this, true))
            .setPositiveButton("搜帖子", CommunitySearchClickListener(input, this, false))
            .show()
    }

    private fun card() = LinearLayout(requireContext()).apply {
        orientation = LinearLayout.VERTICAL
        setBackgroundResource(R.drawable.bg_community_group_card)
        // 12dp of padding, with half of that as the gap below each card.
        val pad = (12 * resources.displayMetrics.density).toInt()
        setPadding(pad, pad, pad, pad)
        layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            .apply { bottomMargin = pad / 2 }
    }

    private fun text(value: String, sizeSp: Int, colorId: Int) = TextView(requireContext()).apply {
        text = value
        // A plain Float passed to textSize is read as sp.
        textSize = sizeSp.toFloat()
        setTextColor(ContextCompat.getColor(requireContext(), colorId))
    }
}
