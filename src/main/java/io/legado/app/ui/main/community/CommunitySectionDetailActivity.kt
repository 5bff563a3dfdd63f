/*
 * Shows one community section with its header, sub-section chips and a paged list of posts.
 * loadSection resets the page and posts and runs fetchSectionDetail; loadPosts runs
 * fetchSectionPosts for the section already held. bindSection then rebuilds the whole list
 * container from the section plus the activity's subSection, posts and hasMore fields. A chip tap
 * sets subSection and reloads posts from page 1, and the footer asks for more posts without a
 * reset. loadPosts does nothing until section has been set, and both loaders are skipped while
 * loading is true.
 */
package io.legado.app.ui.main.community

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import io.legado.app.help.glide.ImageLoader
import io.legado.app.R
import io.legado.app.base.BaseActivity
import io.legado.app.chacha.ChaChaApi
import io.legado.app.chacha.ChaChaCommunityPost
import io.legado.app.chacha.ChaChaCommunitySection
import io.legado.app.chacha.ChaChaCommunitySubSection
import io.legado.app.databinding.ActivityCommunityPostListBinding
import io.legado.app.ui.widget.TitleBar
import io.legado.app.ui.widget.image.CircleImageView
import kotlinx.coroutines.launch
import theme.ThemeColorHelper
import java.util.ArrayList

class CommunitySectionDetailActivity : BaseActivity<ActivityCommunityPostListBinding>() {
    public override val binding: ActivityCommunityPostListBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityCommunityPostListBinding.inflate(layoutInflater)
    }
    /**
     * Read from the intent on first use; it is 0L when the extra is absent.
     */
    val sectionId: Long by lazy { intent.getLongExtra("sectionId", 0L) }
    /**
     * Used as the title until the detail arrives, and as a fallback when the loaded section has a
     * blank name.
     */
    val defaultTitle: String? by lazy { intent.getStringExtra("sectionName") }
    /**
     * Only bindSection reads this, to choose between a tappable load-more footer and the end
     * message.
     */
    var hasMore = false
    var loading = false
    var page = 1
    /**
     * Stays null until a detail load stores it, and while it is null loadPosts is a silent no-op.
     */
    var section: ChaChaCommunitySection? = null
    val posts = ArrayList<ChaChaCommunityPost>()
    /**
     * Null means the leading "全部" chip is selected, which is the state on first open.
     */
    var subSection: ChaChaCommunitySubSection? = null

    /**
     * Returns without doing anything if a load is running or no section is held. A reset clears
     * posts and the page counter but leaves the views in place until the next bind. The section is
     * copied to a local so the coroutine gets the value seen at call time.
     */
    fun loadPosts(reset: Boolean) {
        if (!loading) {
            val section = this.section
            if (section != null) {
                loading = true
                if (reset) {
                    page = 1
                    posts.clear()
                }
                lifecycleScope.launch {
                    fetchSectionPosts(this@CommunitySectionDetailActivity, section, reset)
                }
                return
            }
        }
    }

    /**
     * Always resets page and posts and shows a loading message, whatever initial is; that flag is
     * only passed on to fetchSectionDetail.
     */
    fun loadSection(initial: Boolean) {
        if (loading) {
            return
        }
        loading = true
        page = 1
        posts.clear()
        binding.listContainer.removeAllViews()
        binding.listContainer.addView(createMessageView("正在加载版块..."))
        lifecycleScope.launch { fetchSectionDetail(this@CommunitySectionDetailActivity, initial) }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        val titleBar: TitleBar = binding.titleBar
        titleBar.setTitle(defaultTitle ?: "版块详情")
        binding.swipeRefresh.setColorSchemeColors(ThemeColorHelper.colorScheme(this))
        // A pull-to-refresh reloads the whole section, header included, not just the posts.
        binding.swipeRefresh.setOnRefreshListener { loadSection(true) }
        loadSection(true)
    }

    companion object {

        @JvmStatic
        fun bindSection(activity: CommunitySectionDetailActivity, section: ChaChaCommunitySection) {
            val posts = activity.posts
            val binding = activity.binding
            val titleBar: TitleBar = binding.titleBar
            val listContainer: ViewGroup = binding.listContainer
            // Title falls back from a non-blank section name, to the intent's name, to the fixed
            // text.
            val title = section.section_name?.takeIf { it.isNotBlank() }
                ?: activity.defaultTitle
                ?: "版块详情"
            titleBar.setTitle(title)
            listContainer.removeAllViews()

            val headerCard = LinearLayout(activity)
            headerCard.setOrientation(1)
            headerCard.setBackgroundResource(R.drawable.bg_community_group_card)
            headerCard.setPadding(activity.dpToPx(16), activity.dpToPx(16), activity.dpToPx(16), activity.dpToPx(16))
            headerCard.setClipToOutline(true)
            // Elevation is 2dp converted to pixels with the screen density; the same pattern
            // repeats on the grid and on each post card.
            headerCard.setElevation(headerCard.getResources().getDisplayMetrics().density * 2.0f)
            val headerRow = LinearLayout(activity)
            headerRow.setOrientation(0)
            headerRow.setGravity(16)
            val imageView = ImageView(activity)
            imageView.setLayoutParams(LinearLayout.LayoutParams(activity.dpToPx(58), activity.dpToPx(58)))
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP)
            imageView.setBackgroundResource(R.drawable.bg_community_topic_thumb)
            imageView.setImageResource(R.drawable.ic_bottom_community_s)
            // The default icon is set first and stays if the icon is blank or normalizeResourceUrl
            // gives null. Otherwise the loaded image replaces it, with the default shown as
            // placeholder and on error.
            section.section_icon?.takeIf { it.isNotBlank() }?.let { icon ->
                ChaChaApi.normalizeResourceUrl(icon)?.let { url ->
                    ImageLoader.load(activity, url)
                        .placeholder(R.drawable.ic_bottom_community_s)
                        .error(R.drawable.ic_bottom_community_s)
                        .into(imageView)
                }
            }
            headerRow.addView(imageView)
            val infoColumn = LinearLayout(activity)
            infoColumn.setOrientation(1)
            // Zero width with weight 1 lets the text column take all the width left beside the
            // 58dp icon, starting 12dp to its right.
            val infoParams = LinearLayout.LayoutParams(0, -2, 1.0f)
            infoParams.leftMargin = activity.dpToPx(12)
            infoColumn.setLayoutParams(infoParams)
            val name = section.section_name ?: "版块"
            infoColumn.addView(activity.createTextView(20, R.color.community_ink, name, true))
            // For example, 12 posts, 30 comments and 500 views give "12 动态 · 30 评论 · 500 浏览",
            // using the raw numbers without formatCount.
            val stats = "${section.postnum} 动态 · ${section.commentnum} 评论 · ${section.viewnum} 浏览"
            val statsView = activity.createTextView(13, R.color.community_muted, stats, false)
            statsView.setPadding(0, activity.dpToPx(6), 0, 0)
            infoColumn.addView(statsView)
            headerRow.addView(infoColumn)
            headerCard.addView(headerRow)
            // A description that is null, or that has only tags or spaces, is shown as the fixed
            // placeholder text.
            val description = stripHtml(section.section_description)
            val descriptionText = if (description.isBlank()) "暂无版块简介" else description
            val descriptionView = activity.createTextView(15, R.color.community_ink, descriptionText, false)
            descriptionView.setPadding(0, activity.dpToPx(14), 0, 0)
            headerCard.addView(descriptionView)
            // Blankness is checked on the raw text before stripping, so an announcement made only
            // of tags still shows the "公告：" prefix.
            section.section_announcement?.takeIf { it.isNotBlank() }?.let { announcement ->
                val announcementText = "公告：" + stripHtml(announcement)
                val announcementView = activity.createTextView(14, R.color.community_muted, announcementText, false)
                announcementView.setPadding(0, activity.dpToPx(10), 0, 0)
                headerCard.addView(announcementView)
            }
            listContainer.addView(headerCard)

            if (section.sub_section.isNotEmpty()) {
                val subHeader = activity.createTextView(18, R.color.community_ink, "子版块", true)
                subHeader.setPadding(0, activity.dpToPx(16), 0, activity.dpToPx(8))
                listContainer.addView(subHeader)
                val grid = LinearLayout(activity)
                grid.setOrientation(1)
                grid.setBackgroundResource(R.drawable.bg_community_group_card)
                grid.setPadding(activity.dpToPx(12), activity.dpToPx(8), activity.dpToPx(12), activity.dpToPx(8))
                grid.setClipToOutline(true)
                grid.setElevation(grid.getResources().getDisplayMetrics().density * 2.0f)
                // The leading null entry is the "全部" chip; chips are laid out three per row
                (listOf<ChaChaCommunitySubSection?>(null) + section.sub_section).chunked(3)
                    .forEachIndexed { rowIndex, row ->
                        val rowLayout = LinearLayout(activity)
                        rowLayout.setOrientation(0)
                        if (rowIndex > 0) {
                            rowLayout.setPadding(0, activity.dpToPx(8), 0, 0)
                        }
                        row.forEachIndexed { columnIndex, item ->
                            val selected = activity.subSection?.id == item?.id
                            val chipName = item?.section_name?.takeIf { it.isNotBlank() } ?: "全部"
                            val chip = activity.createTextView(
                                14,
                                if (selected) R.color.white else R.color.community_ink,
                                chipName,
                                selected
                            )
                            chip.setGravity(17)
                            chip.setBackgroundResource(
                                if (selected) R.drawable.bg_community_red_pill else R.drawable.bg_community_chip
                            )
                            // The selection is stored even if loadPosts skips the request because
                            // a load is running; in that case no new posts are fetched for the
                            // tap.
                            chip.setOnClickListener {
                                activity.subSection = item
                                activity.loadPosts(true)
                            }
                            // Every chip gets weight 1 and a 42dp height, with an 8dp gap before
                            // each chip except the first in its row.
                            val chipParams = LinearLayout.LayoutParams(0, activity.dpToPx(42), 1.0f)
                            if (columnIndex > 0) {
                                chipParams.leftMargin = activity.dpToPx(8)
                            }
                            chip.setLayoutParams(chipParams)
                            rowLayout.addView(chip)
                        }
                        // Pad short rows so chips keep the same width
                        repeat(3 - row.size) {
                            val filler = View(activity)
                            val fillerParams = LinearLayout.LayoutParams(0, activity.dpToPx(42), 1.0f)
                            fillerParams.leftMargin = activity.dpToPx(8)
                            filler.setLayoutParams(fillerParams)
                            rowLayout.addView(filler)
                        }
                        grid.addView(rowLayout)
                    }
                listContainer.addView(grid)
            }

            // The heading names the selected sub-section, or falls back to the all-posts text when
            // none is selected or its name is blank.
            val postsTitle = activity.subSection?.section_name?.takeIf { it.isNotBlank() } ?: "全部帖子"
            val postsHeader = activity.createTextView(18, R.color.community_ink, postsTitle, true)
            postsHeader.setPadding(0, activity.dpToPx(16), 0, activity.dpToPx(8))
            listContainer.addView(postsHeader)
            // With no posts, only the empty message is added and the method returns, so no
            // load-more footer appears.
            if (posts.isEmpty()) {
                listContainer.addView(activity.createMessageView("暂无帖子"))
                return
            }
            for (post in posts) {
                val postTitle = post.title?.takeIf { it.isNotBlank() }
                var content = stripHtml(post.content)
                if (content.isBlank()) {
                    content = "暂无内容"
                }
                // The author shown is the nickname, then the username, then a generic label,
                // skipping blank values.
                val nickname = post.nickname?.takeIf { it.isNotBlank() }
                    ?: post.username?.takeIf { it.isNotBlank() }
                    ?: "社区用户"
                // Prefers the update time over the creation time, and falls back to a fixed "just
                // now" text when both are blank.
                val time = post.update_time?.takeIf { it.isNotBlank() }
                    ?: post.create_time?.takeIf { it.isNotBlank() }
                    ?: "刚刚"
                val postCard = LinearLayout(activity)
                postCard.setOrientation(1)
                postCard.setBackgroundResource(R.drawable.bg_community_group_card)
                postCard.setPadding(activity.dpToPx(14), activity.dpToPx(14), activity.dpToPx(14), activity.dpToPx(16))
                postCard.setClipToOutline(true)
                postCard.setElevation(postCard.getResources().getDisplayMetrics().density * 2.0f)
                // Each card fills the row width and keeps a 12dp gap below it, spacing out the
                // list.
                val cardParams = LinearLayout.LayoutParams(-1, -2)
                cardParams.bottomMargin = activity.dpToPx(12)
                postCard.setLayoutParams(cardParams)
                val authorRow = LinearLayout(activity)
                authorRow.setOrientation(0)
                authorRow.setGravity(16)
                val avatar = post.displayAvatar
                val circleImageView = CircleImageView(activity, null)
                circleImageView.setLayoutParams(LinearLayout.LayoutParams(activity.dpToPx(46), activity.dpToPx(46)))
                circleImageView.setScaleType(ImageView.ScaleType.CENTER_CROP)
                circleImageView.setImageResource(R.drawable.ic_profile_guest_gray)
                // The guest icon stays unless a non-blank avatar path normalizes to a URL, and it
                // is also used as the load placeholder and error image.
                avatar?.takeIf { it.isNotBlank() }?.let { avatarPath ->
                    ChaChaApi.normalizeResourceUrl(avatarPath)?.let { url ->
                        ImageLoader.load(activity, url)
                            .placeholder(R.drawable.ic_profile_guest_gray)
                            .error(R.drawable.ic_profile_guest_gray)
                            .into(circleImageView)
                    }
                }
                // The nickname is set as the avatar's content description, so screen readers
                // announce the author.
                circleImageView.setContentDescription(nickname)
                authorRow.addView(circleImageView)
                val authorColumn = LinearLayout(activity)
                authorColumn.setOrientation(1)
                val authorParams = LinearLayout.LayoutParams(0, -2, 1.0f)
                authorParams.leftMargin = activity.dpToPx(10)
                authorColumn.setLayoutParams(authorParams)
                authorColumn.addView(activity.createTextView(16, R.color.community_ink, nickname, true))
                val timeView = activity.createTextView(13, R.color.community_muted, time, false)
                timeView.setPadding(0, activity.dpToPx(3), 0, 0)
                authorColumn.addView(timeView)
                authorRow.addView(authorColumn)
                postCard.addView(authorRow)
                val contentView = activity.createTextView(18, R.color.community_ink, content, false)
                // The 56dp left padding equals the 46dp avatar plus the 10dp margin, so the
                // content lines up under the nickname.
                contentView.setPadding(activity.dpToPx(56), activity.dpToPx(12), 0, 0)
                contentView.setLineSpacing(activity.dpToPx(5).toFloat(), 1.0f)
                postCard.addView(contentView)
                val countRow = LinearLayout(activity)
                countRow.setOrientation(0)
                countRow.setGravity(16)
                // Uses the same 56dp indent as the content, so the view, comment and like counts
                // line up with the text above them.
                countRow.setPadding(activity.dpToPx(56), activity.dpToPx(14), 0, 0)
                val viewCount = "查看 " + formatCount(post.displayViewCount)
                countRow.addView(activity.createTextView(14, R.color.community_muted, viewCount, false))
                val commentCount = "评论 " + formatCount(post.displayCommentCount)
                val commentView = activity.createTextView(14, R.color.community_muted, commentCount, false)
                commentView.setPadding(activity.dpToPx(34), 0, 0, 0)
                countRow.addView(commentView)
                val likeCount = "点赞 " + formatCount(post.displayLikeCount)
                val likeView = activity.createTextView(14, R.color.community_muted, likeCount, false)
                likeView.setPadding(activity.dpToPx(34), 0, 0, 0)
                countRow.addView(likeView)
                postCard.addView(countRow)
                // The tapped post object is handed to the detail screen through
                // CommunityPostDetailActivity.start.
                postCard.setOnClickListener { CommunityPostDetailActivity.start(activity, post) }
                listContainer.addView(postCard)
            }
            val footer: TextView
            // When more posts are available, tapping the footer calls loadPosts without a reset.
            // That keeps the current posts, and the guards in loadPosts still apply.
            if (activity.hasMore) {
                footer = activity.createTextView(15, R.color.community_primary, "继续加载", true)
                footer.setGravity(17)
                footer.setPadding(0, activity.dpToPx(18), 0, activity.dpToPx(22))
                footer.setOnClickListener { activity.loadPosts(false) }
            } else {
                footer = activity.createMessageView("已显示全部")
            }
            listContainer.addView(footer)
        }

        @JvmStatic
        fun stripHtml(html: String?): String {
            // Anything between "<" and ">" is removed, only "&nbsp;" becomes a space (other
            // entities stay as written), and the result is trimmed. Null gives an empty result,
            // and a lone "<" without a closing ">" is kept. Example: "<p>Hi&nbsp;there</p>"
            // becomes "Hi there".
            return Regex("<[^>]+>").replace(html ?: "", "")
                .replace("&nbsp;", " ")
                .trim()
                .toString()
        }

        @JvmStatic
        fun formatCount(count: Long): String {
            if (count >= 10000L) {
                return "${count / 10000}.${count / 1000 % 10}万"
            }
            return count.toString()
        }
    }
}
