/*
 * Shows one post and its comments, binding them into views built in code. reloadPost fetches the
 * post on the IO dispatcher, binds it and then, in the same coroutine, reloads the comments, so
 * the comments always load after the post call ends, even when it fails. Most buttons and dialog
 * choices are handled by separate listener and action classes that receive the activity. They
 * reach its public fields, including post, postId, replyToCommentId and the two busy flags, which
 * therefore stay public. The post passed as JSON is drawn at once, so the screen has content
 * before the network answers.
 */
package io.legado.app.ui.main.community

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import io.legado.app.R
import io.legado.app.base.BaseActivity
import io.legado.app.chacha.ChaChaApi
import io.legado.app.chacha.ChaChaCommunityComment
import io.legado.app.chacha.ChaChaCommunityPost
import io.legado.app.chacha.ChaChaSessionStore
import io.legado.app.databinding.ActivityCommunityPostDetailBinding
import io.legado.app.help.glide.ImageLoader
import io.legado.app.ui.chacha.ChaChaAccountActivity
import io.legado.app.utils.GsonUtils
import io.legado.app.utils.toastOnUi
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * One post with its comments: like, collect, follow the author, comment and reply, report, reward,
 * unlock a paid post; the author edits or deletes it, moderators set its status and review it.
 * Opened with the extra "postId" (and "post", the post's JSON, to show before it loads).
 */
class CommunityPostDetailActivity : BaseActivity<ActivityCommunityPostDetailBinding>() {

    /**
     * The binding is created lazily from layoutInflater on first use.
     */
    public override val binding by lazy { ActivityCommunityPostDetailBinding.inflate(layoutInflater) }

    /**
     * The id comes from the id extra when it is above 0, else from the JSON post's displayId, else
     * it is 0. For example, id extra 0 with JSON whose displayId is 42 gives 42.
     */
    val postId: Long by lazy {
        intent.getLongExtra(EXTRA_POST_ID, 0L).takeIf { it > 0 }
            ?: intent.getStringExtra(EXTRA_POST_JSON)?.let { postFromJson(it)?.displayId } ?: 0L
    }

    /**
     * The post last bound; null until the JSON or the network gives one.
     */
    @JvmField
    var post: ChaChaCommunityPost? = null

    /** The comment a reply goes to; 0 comments on the post. */
    @JvmField
    var replyToCommentId = 0L

    /** A comment is being sent. */
    @JvmField
    var isLoading = false

    /** A like, collect or follow is running. */
    @JvmField
    var isProcessing = false

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        binding.titleBar.title = "帖子详情"
        // JSON that fails to parse gives null, and then nothing is drawn until reloadPost answers.
        intent.getStringExtra(EXTRA_POST_JSON)?.let(::postFromJson)?.let(::bindPost)
        // Each button's position in this list becomes the type passed to PostDetailClickListener:
        // review is 0 and follow is 8. Reordering the list changes which action each button runs.
        listOf(
            binding.btnReview, binding.btnDelete, binding.btnEdit, binding.btnCancelReply, binding.btnUnlock,
            binding.btnSend, binding.btnLike, binding.btnCollect, binding.btnFollow
        ).forEachIndexed { type, view -> view.setOnClickListener(PostDetailClickListener(this, type)) }
        // Type 1 reports the post itself; comments use type 2.
        binding.btnReport.setOnClickListener { requireLogin { report(1, postId) } }
        binding.btnReward.setOnClickListener { requireLogin { showRewardDialog { money, payment -> lifecycleScope.launch { rewardPost(money, payment) } } } }
        binding.btnManage.setOnClickListener {
            // The index of the chosen item reaches PostDetailDialogListener as which, so the order
            // of these six labels is part of that contract.
            AlertDialog.Builder(this).setTitle("状态管理")
                .setItems(arrayOf("设为置顶", "取消置顶", "设为热门", "取消热门", "设为精华", "取消精华"), PostDetailDialogListener(this, 0))
                .show()
        }
        // The moderator tools are shown only when the session allows moderating the community.
        binding.layoutModerator.visibility = if (ChaChaSessionStore.session.canModerateCommunity) View.VISIBLE else View.GONE
        binding.swipeRefresh.setOnRefreshListener { reloadPost() }
        reloadPost()
    }

    /** Loads the post and its comments again. */
    fun reloadPost() {
        lifecycleScope.launch {
            // A cancelled coroutine stays silent; any other failure shows its message or a
            // fallback toast. The spinner stops either way.
            runCatching { withContext(Dispatchers.IO) { ChaChaApi.communityPostInfo(postId) } }
                .onSuccess { bindPost(it) }
                .onFailure { if (it !is CancellationException) toastOnUi(it.localizedMessage ?: "帖子加载失败") }
            binding.swipeRefresh.isRefreshing = false
            reloadComments()
        }
    }

    fun reloadComments() {
        lifecycleScope.launch {
            runCatching { withContext(Dispatchers.IO) { ChaChaApi.communityComments(postId) } }
                .onSuccess { page -> bindComments(page.list) }
                .onFailure { if (it !is CancellationException) toastOnUi(it.localizedMessage ?: "评论加载失败") }
        }
    }

    /**
     * Storing post first lets the helper classes read the fresh post.
     */
    private fun bindPost(post: ChaChaCommunityPost) {
        this.post = post
        binding.tvTitle.text = post.title?.takeIf { it.isNotBlank() } ?: "无标题"
        // sticky 1 and featured 1 give the flags 置顶 and 精华; popular 0 adds nothing.
        val flags = listOfNotNull("置顶".takeIf { post.sticky == 1 }, "热门".takeIf { post.popular == 1 }, "精华".takeIf { post.featured == 1 })
        // The line joins the time, the section name, the flags and the view count with " · ". A
        // null time or section is dropped rather than shown.
        binding.tvInfo.text = (listOfNotNull(post.displayTime, post.section_name) + flags +
                "查看 ${post.displayViewCount}").joinToString(" · ")
        // A locked post shows its price instead of its text, and shows the unlock button.
        binding.tvContent.text = if (post.readUnlocked) CommunitySectionDetailActivity.stripHtml(post.content)
        else "付费内容，需 ${post.reading_price} 金币解锁"
        binding.btnUnlock.visibility = if (post.readUnlocked) View.GONE else View.VISIBLE
        binding.btnLike.text = "${if (post.is_thumbs == 1) "已赞" else "点赞"} ${post.displayLikeCount}"
        binding.btnCollect.text = if (post.is_collection == 1) "已收藏" else "收藏"
        // userid > 0 keeps a post with no author from counting as mine when the session id is also
        // 0.
        val mine = ChaChaSessionStore.session.userId == post.userid && post.userid > 0
        binding.layoutOwner.visibility = if (mine) View.VISIBLE else View.GONE
        // The images are cleared on every bind, so a reload does not stack copies. At most 9 are
        // shown, and only when the post is unlocked.
        binding.layoutImages.removeAllViews()
        if (post.readUnlocked) {
            CommunityImageExtractor.extractImageUrls(post, 9).forEach { url ->
                binding.layoutImages.addView(ImageView(this).apply {
                    layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dpToPx(180)).apply { topMargin = dpToPx(8) }
                    scaleType = ImageView.ScaleType.CENTER_CROP
                    setBackgroundResource(R.drawable.bg_community_topic_thumb)
                    // This loads each image into its 180 dp centre-cropped view.
                    ImageLoader.load(this@CommunityPostDetailActivity, url).into(this)
                })
            }
        }
        loadPostAuthor(this, post)
    }

    /**
     * The count is the number of top-level comments only; replies are not counted.
     */
    private fun bindComments(comments: List<ChaChaCommunityComment>) {
        binding.tvCommentCount.text = "评论 ${comments.size}"
        binding.layoutComments.removeAllViews()
        if (comments.isEmpty()) {
            binding.layoutComments.addView(text("暂无评论", 14, R.color.community_muted).apply { setPadding(0, dpToPx(16), 0, dpToPx(16)) })
        }
        comments.forEach { comment ->
            val item = LinearLayout(this).apply {
                orientation = LinearLayout.VERTICAL
                setBackgroundResource(R.drawable.bg_community_group_card)
                setPadding(dpToPx(12), dpToPx(10), dpToPx(12), dpToPx(10))
                layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                    .apply { bottomMargin = dpToPx(8) }
            }
            // A top-level comment is type 0; its replies are drawn as type 1, indented 16 dp by
            // commentRow.
            item.addView(commentRow(comment, 0))
            renderReplies(item, comment, comment.nestedReplies, false)
            binding.layoutComments.addView(item)
        }
    }

    /** A comment's name, text and time; a tap replies to it, a long press opens its options. */
    private fun commentRow(comment: ChaChaCommunityComment, type: Int): View {
        // For example, "Ann [楼主] 回复 Bob" means the commenter is the post's author replying to Bob;
        // either suffix is left out when its field says so.
        val name = resolveCommenterName(comment) + (if (comment.is_landlord == 1) " [楼主]" else "") +
                (comment.replyTargetName?.let { " 回复 $it" } ?: "")
        return LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(if (type == 1) dpToPx(16) else 0, dpToPx(4), 0, dpToPx(4))
            addView(text(name, 14, R.color.community_muted))
            addView(text(CommunitySectionDetailActivity.stripHtml(comment.content), 15, R.color.community_ink))
            addView(text(comment.time_ago ?: comment.time.orEmpty(), 12, R.color.community_muted))
            // A tap starts a reply to this comment, and the type tells top-level comments (0) from
            // replies (1).
            setOnClickListener(ActionClickListener(1, CommentReplyAction(this@CommunityPostDetailActivity, comment, type)))
            setOnLongClickListener(CommentLongClickListener(this@CommunityPostDetailActivity, comment, type))
        }
    }

    /** The replies under [comment]: two of them and a toggle while collapsed, all when [expanded]. */
    fun renderReplies(container: LinearLayout, comment: ChaChaCommunityComment, replies: List<ChaChaCommunityComment>, expanded: Boolean) {
        (if (expanded) replies else replies.take(2)).forEach { reply ->
            container.addView(commentRow(reply, 1).apply { setTag(R.id.tag, "reply_item") })
        }
        // With 5 replies and collapsed, two rows show, plus "展开 5 条回复"; tapping the toggle hands
        // the container and the current state to CommentReplyRefresher.
        if (replies.size > 2) {
            val label = if (expanded) "收起回复" else "展开 ${replies.size} 条回复"
            container.addView(text(label, 14, R.color.community_primary).apply {
                setTag(R.id.tag, "reply_item")
                setPadding(dpToPx(16), dpToPx(4), 0, dpToPx(4))
                setOnClickListener { CommentReplyRefresher(this@CommunityPostDetailActivity, container, comment, replies, expanded).invoke() }
            })
        }
    }

    fun showCommentOptions(comment: ChaChaCommunityComment) {
        val session = ChaChaSessionStore.session
        // A linked map keeps insertion order, so which, the dialog's index, picks the action under
        // the same label.
        val actions = linkedMapOf<String, () -> Unit>(
            "回复" to { CommentReplyAction(this, comment, 0).invoke() },
            "举报" to { requireLogin { report(2, comment.displayId) } },
            "打赏" to { requireLogin { showRewardDialog { money, payment -> lifecycleScope.launch { rewardComment(comment.displayId, money, payment) } } } },
        )
        // Delete is offered to the comment's own author when logged in, or to a moderator.
        if (session.isLogin && (comment.displayUserId == session.userId || session.canModerateCommunity)) {
            actions["删除"] = { lifecycleScope.launch { DeleteCommentTask(comment.displayId, this@CommunityPostDetailActivity).run() } }
        }
        if (session.canModerateCommunity) {
            // Status 1 approves and 2 rejects; both pass an empty string.
            actions["审核通过"] = { lifecycleScope.launch { ReviewCommentAction(comment.displayId, 1, "", this@CommunityPostDetailActivity).execute() } }
            actions["审核拒绝"] = { lifecycleScope.launch { ReviewCommentAction(comment.displayId, 2, "", this@CommunityPostDetailActivity).execute() } }
        }
        AlertDialog.Builder(this).setTitle(resolveCommenterName(comment))
            .setItems(actions.keys.toTypedArray()) { _, which -> actions.values.elementAt(which)() }
            .show()
    }

    /** Moderators: review this post ([status] 1 approve). */
    fun changeCommentState(status: Int, postId: Long) {
        // The status and an empty string go to ReviewPostDetailAction; the postId parameter is not
        // passed on.
        lifecycleScope.launch { ReviewPostDetailAction(this@CommunityPostDetailActivity, status, "").invoke() }
    }

    /** Moderators: [type] 1 sticky, 2 popular, 3 featured; [status] 1 set, 0 cancel. */
    fun submitPostAction(type: Int, status: Int) {
        // For example, type 2 with status 0 cancels popular. This matches the six manage dialog
        // items taken in set/cancel pairs.
        lifecycleScope.launch { PostStatusUpdater(this@CommunityPostDetailActivity, type, status).update() }
    }

    fun showUnlockDialog() {
        requireLogin {
            // The price reads 0 when no post is bound yet. The unlock button reaches
            // PostDetailDialogListener as type 2.
            AlertDialog.Builder(this).setTitle("解锁帖子")
                .setMessage("需要 ${post?.reading_price ?: 0} 金币，确定解锁吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("解锁", PostDetailDialogListener(this, 2))
                .show()
        }
    }

    /** Like ([like]) or collect the post. */
    fun runBusyAction(like: Boolean) {
        requireLogin {
            // Only one like or collect runs at a time; a second tap while isProcessing is set does
            // nothing. requireLogin is inline, so return@requireLogin leaves only the block.
            if (isProcessing) return@requireLogin
            isProcessing = true
            val button = if (like) binding.btnLike else binding.btnCollect
            // The old label is saved before 处理中 replaces it, and it goes to toggleLike with the
            // button.
            val label = button.text
            button.text = "处理中"
            lifecycleScope.launch { toggleLike(button, label, like) }
        }
    }

    private fun report(type: Int, targetId: Long) {
        lifecycleScope.launch { ReportReasonDialogAction(this@CommunityPostDetailActivity, type, targetId).show() }
    }

    private fun showRewardDialog(onConfirm: (Long, Int) -> Unit) {
        // Numeric input only, so the field holds digits or nothing.
        val amount = EditText(this).apply { hint = "数量"; inputType = android.text.InputType.TYPE_CLASS_NUMBER }
        val group = RadioGroup(this).apply {
            orientation = RadioGroup.HORIZONTAL
            // The radio ids double as the payment kind: 1 for 金币, 2 for 积分, with 1 checked by
            // default. NumberInputDialogListener gets the field, the group and onConfirm.
            addView(RadioButton(this@CommunityPostDetailActivity).apply { id = 1; text = "金币" })
            addView(RadioButton(this@CommunityPostDetailActivity).apply { id = 2; text = "积分" })
            check(1)
        }
        val layout = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(dpToPx(20), dpToPx(8), dpToPx(20), 0)
            addView(amount)
            addView(group)
        }
        AlertDialog.Builder(this).setTitle("打赏").setView(layout)
            .setNegativeButton("取消", null)
            .setPositiveButton("打赏", NumberInputDialogListener(amount, this, onConfirm, group))
            .show()
    }

    /**
     * A guest is sent to the account screen and the block never runs; this screen stays open.
     */
    private inline fun requireLogin(block: () -> Unit) {
        if (ChaChaSessionStore.isLogin) block()
        else startActivity(Intent(this, ChaChaAccountActivity::class.java))
    }

    private fun text(value: String, sizeSp: Int, colorId: Int) = TextView(this).apply {
        text = value
        textSize = sizeSp.toFloat()
        setTextColor(ContextCompat.getColor(this@CommunityPostDetailActivity, colorId))
    }


    companion object {
        const val defaultValue = 0
        const val EXTRA_POST_ID = "postId"
        const val EXTRA_POST_JSON = "post"

        /**
         * Malformed JSON gives null instead of throwing, so postId and the first draw fall back as
         * above.
         */
        private fun postFromJson(json: String): ChaChaCommunityPost? =
            runCatching { GsonUtils.gson.fromJson(json, ChaChaCommunityPost::class.java) }.getOrNull()

        @JvmStatic
        fun intent(context: Context, postId: Long) = Intent(context, CommunityPostDetailActivity::class.java)
            .putExtra(EXTRA_POST_ID, postId)

        @JvmStatic
        fun start(context: Context, post: ChaChaCommunityPost) {
            // Both extras are set: the id, for loading, and the JSON, for drawing at once.
            context.startActivity(intent(context, post.displayId).putExtra(EXTRA_POST_JSON, GsonUtils.gson.toJson(post)))
        }

        @JvmStatic
        fun resolveCommenterName(comment: ChaChaCommunityComment): String =
            comment.nickname?.takeIf { it.isNotBlank() } ?: comment.username?.takeIf { it.isNotBlank() } ?: "社区用户"

        /** The author row; the follow state is asked for when someone else's post is read logged in. */
        @JvmStatic
        fun loadPostAuthor(activity: CommunityPostDetailActivity, post: ChaChaCommunityPost) {
            // The avatar loads only when normalizeResourceUrl gives a URL.
            activity.binding.tvAuthor.text = post.authorName
            ChaChaApi.normalizeResourceUrl(post.displayAvatar)?.let {
                ImageLoader.load(activity, it).error(R.drawable.ic_profile_guest_gray).into(activity.binding.ivAvatar)
            }
            val session = ChaChaSessionStore.session
            // The follow button is hidden on one's own post. The follow state is only fetched when
            // logged in, for a post that has an author, which is not one's own.
            activity.binding.btnFollow.visibility = if (post.userid == session.userId) View.GONE else View.VISIBLE
            if (session.isLogin && post.userid > 0 && post.userid != session.userId) {
                activity.lifecycleScope.launch { LoadFollowStatusAction(post, activity).invoke() }
            }
        }
    }
}

/** Pays the post's reading price, then shows it again. */
class PostDetailPayCoroutine(private val activity: CommunityPostDetailActivity) {
    /**
     * The unlock response is toasted, then reloadPost fetches the post again, so its readUnlocked
     * and content come from the server.
     */
    suspend operator fun invoke() {
        runCatching { withContext(Dispatchers.IO) { ChaChaApi.unlockPost(activity.postId) } }
            .onSuccess {
                activity.toastOnUi(it)
                activity.reloadPost()
            }.onFailure { if (it !is CancellationException) activity.toastOnUi(it.localizedMessage ?: "解锁失败") }
    }
}

/** A report reason was picked: asks for a description, then sends the report. */
class CommunityReportDialogListener(
    private val activity: CommunityPostDetailActivity,
    private val type: Int,
    private val targetId: Long,
    private val reasons: List<String>,
) : android.content.DialogInterface.OnClickListener {
    /**
     * which indexes reasons, and the chosen reason becomes the second dialog's title. Its submit
     * button gets the type, the target, the reason and the optional text field.
     */
    override fun onClick(dialog: android.content.DialogInterface?, which: Int) {
        val input = EditText(activity).apply { hint = "补充说明（可选）" }
        AlertDialog.Builder(activity).setTitle(reasons[which]).setView(input)
            .setNegativeButton("取消", null)
            .setPositiveButton("提交", ReplyDialogClickListener(activity, type, targetId, reasons[which], input))
            .show()
    }
}
