/*
 * Lists comments waiting for review and lets a reviewer act on each one. loadReviews clears the
 * list, shows a loading message and runs fetchPendingReviewComments in the lifecycle scope.
 * CommunityReviewCommentActions turns a chosen action into a coroutine call, or into a jump to the
 * comment's post. A user with no login is sent to the account screen, and this screen closes
 * before anything loads. While loading is true, another load request does nothing.
 */
package io.legado.app.ui.main.community

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import io.legado.app.R
import io.legado.app.base.BaseActivity
import io.legado.app.chacha.ChaChaCommunityComment
import io.legado.app.chacha.ChaChaSessionStore
import io.legado.app.databinding.ActivityCommunityPostListBinding
import io.legado.app.ui.chacha.ChaChaAccountActivity
import kotlinx.coroutines.launch
import theme.ThemeColorHelper

class CommunityReviewCommentActivity : BaseActivity<ActivityCommunityPostListBinding>() {
    public override val binding: ActivityCommunityPostListBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityCommunityPostListBinding.inflate(layoutInflater)
    }
    var loading = false
    var reviews: List<ChaChaCommunityComment> = emptyList()

    companion object {
        const val defaultValue = 0
    }

    /**
     * Builds a text button with text size 14 in the primary color. It is at least 58dp wide with
     * 8dp padding on every side, and clicks reach onClick through ActionClickListener.
     */
    fun createActionButton(text: String, onClick: () -> Unit): TextView {
        val tv = createTextView(14, R.color.community_primary, text, true)
        tv.setGravity(17)
        tv.setMinWidth(dpToPx(58))
        tv.setPadding(dpToPx(8), dpToPx(8), dpToPx(8), dpToPx(8))
        tv.setOnClickListener(ActionClickListener(3, onClick))
        return tv
    }

    /**
     * Unlike the report list, every call wipes the views and shows the loading message, and there
     * is no page counter to reset.
     */
    fun loadReviews() {
        if (loading) {
            return
        }
        loading = true
        binding.listContainer.removeAllViews()
        binding.listContainer.addView(createMessageView("正在加载待审评论..."))
        // Fetches the pending comments and renders them
        lifecycleScope.launch { fetchPendingReviewComments(this@CommunityReviewCommentActivity) }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        binding.titleBar.setTitle("待审评论")
        binding.swipeRefresh.setColorSchemeColors(ThemeColorHelper.colorScheme(this))
        binding.swipeRefresh.setOnRefreshListener { loadReviews() }
        if (!ChaChaSessionStore.isLogin) {
            val intent = Intent(this, ChaChaAccountActivity::class.java)
            intent.addFlags(268435456)
            startActivity(intent)
            finish()
            return
        }
        loadReviews()
    }
}

/** Loads the pending comments and shows them with their actions. */
internal suspend fun fetchPendingReviewComments(activity: CommunityReviewCommentActivity) = ReviewCommentLoader(activity).execute()

/** A pending comment's action: 0 approve, 1 reject, 2 pin, 3 open its post. */
class CommunityReviewCommentActions(
    private val activity: CommunityReviewCommentActivity,
    private val comment: io.legado.app.chacha.ChaChaCommunityComment,
    private val type: Int,
) : () -> Unit {
    override fun invoke() {
        when (type) {
            // Types 0 and 1 are shifted up by one before they are sent, so 0 passes 1 and 1 passes
            // 2, each with an empty third argument.
            0, 1 -> activity.lifecycleScope.launch { ReviewCommentAction2(comment.displayId, type + 1, "", activity)() }
            // Pinning always passes true. Any type other than 0, 1 or 2 falls through to opening
            // the comment's post.
            2 -> activity.lifecycleScope.launch { CommentTopAction(comment.displayId, true, activity)() }
            else -> activity.startActivity(CommunityPostDetailActivity.intent(activity, comment.postid))
        }
    }
}
