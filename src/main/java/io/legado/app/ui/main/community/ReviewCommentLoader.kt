/*
 * Fetches the comments awaiting review on the IO dispatcher and rebuilds the activity's list
 * container from them. Each comment gets one card showing the author, a tag-stripped body, and the
 * post id with the time, followed by a row of action buttons that pass the item to
 * CommunityReviewCommentActions. An empty result or a failed load shows a single message view
 * instead of cards. The fetched items are stored on the activity before rendering. After success
 * or a caught failure, the activity's loading flag and the swipe refresh indicator are cleared.
 */
package io.legado.app.ui.main.community

import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import io.legado.app.R
import io.legado.app.chacha.ChaChaApi
import io.legado.app.utils.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ReviewCommentLoader(private val activity: CommunityReviewCommentActivity) {
    suspend fun execute() {
        val result = runCatching { withContext(Dispatchers.IO) { ChaChaApi.pendingReviewComments() } }
        result.onSuccess { items ->
            activity.reviews = items
            // Old cards are removed first, so a reload replaces the list instead of appending to
            // it.
            activity.binding.listContainer.removeAllViews()
            if (items.isEmpty()) {
                activity.binding.listContainer.addView(activity.createMessageView("暂无待审评论"))
            } else {
                items.forEach { item ->
                    val card = LinearLayout(activity).apply {
                        orientation = LinearLayout.VERTICAL
                        setBackgroundResource(io.legado.app.R.drawable.bg_community_group_card)
                        setPadding(activity.dpToPx(16), activity.dpToPx(14), activity.dpToPx(16), activity.dpToPx(14))
                        layoutParams = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        ).apply { bottomMargin = activity.dpToPx(12) }
                    }
                    // The displayed name falls back from nickname to username to the user id, and
                    // blank values are skipped. For example, a nickname of " " with username
                    // "reader1" shows "reader1".
                    card.addView(
                        activity.createTextView(
                            16,
                            R.color.community_ink,
                            item.nickname?.takeIf { it.isNotBlank() }
                                ?: item.username?.takeIf { it.isNotBlank() }
                                ?: "用户 ${item.userid}",
                            true
                        )
                    )
                    // The regex deletes anything from "<" to the next ">", then &nbsp; becomes a
                    // space. For example, "<p>hi&nbsp;there</p>" becomes "hi there". A body that
                    // ends up blank shows the placeholder text.
                    card.addView(
                        activity.createTextView(
                            15,
                            R.color.community_ink,
                            // Strip HTML tags and non-breaking space entities from the comment body
                            item.content.orEmpty()
                                .replace(Regex("<[^>]+>"), "")
                                .replace("&nbsp;", " ")
                                .trim()
                                .ifBlank { "暂无内容" },
                            false
                        ).apply { setPadding(0, activity.dpToPx(8), 0, 0) }
                    )
                    // The relative time_ago is preferred. The raw time is used only when time_ago
                    // is null, and an empty string is used when both are null.
                    card.addView(
                        activity.createTextView(
                            12,
                            R.color.community_muted,
                            "帖子 ${item.postid} · ${item.time_ago ?: item.time.orEmpty()}",
                            false
                        ).apply { setPadding(0, activity.dpToPx(8), 0, 0) }
                    )
                    card.addView(
                        LinearLayout(activity).apply {
                            orientation = LinearLayout.HORIZONTAL
                            gravity = Gravity.CENTER_VERTICAL
                            setPadding(0, activity.dpToPx(12), 0, 0)
                            // All of these buttons share the same item. They differ only in the
                            // integer passed to CommunityReviewCommentActions, which selects what
                            // that button does.
                            addView(
                                activity.createActionButton(
                                    "通过",
                                    CommunityReviewCommentActions(activity, item, 0)
                                )
                            )
                            addView(
                                activity.createActionButton(
                                    "拒绝",
                                    CommunityReviewCommentActions(activity, item, 1)
                                )
                            )
                            addView(
                                activity.createActionButton(
                                    "置顶",
                                    CommunityReviewCommentActions(activity, item, 2)
                                )
                            )
                            // The view-post button is added only when the comment carries a
                            // positive post id.
                            if (item.postid > 0L) {
                                addView(
                                    activity.createActionButton(
                                        "看帖",
                                        CommunityReviewCommentActions(activity, item, 3)
                                    )
                                )
                            }
                        }
                    )
                    activity.binding.listContainer.addView(card)
                }
            }
        }
        // Cancellation is ignored here. Any other error replaces the list with a message view and
        // also shows the same text as a toast.
        result.exceptionOrNull()?.takeIf { error -> error !is kotlinx.coroutines.CancellationException }?.let { error ->
            activity.binding.listContainer.removeAllViews()
            activity.binding.listContainer.addView(activity.createMessageView(error.localizedMessage ?: "待审评论加载失败"))
            ToastUtils.showToast(activity, error.localizedMessage ?: "待审评论加载失败")
        }
        // The loading flag and the refresh spinner are reset last, after both the success and the
        // failure branches.
        activity.loading = false
        activity.binding.swipeRefresh.isRefreshing = false
    }
}
