/*
 * Rebuilds one comment's reply list when invoked: every child of the container tagged "reply_item"
 * is removed, then the activity renders the replies again with isExpanded inverted, so each
 * instance toggles away from the state it was created with.
 */
package io.legado.app.ui.main.community

import android.widget.LinearLayout
import io.legado.app.R
import io.legado.app.chacha.ChaChaCommunityComment

class CommentReplyRefresher(
    val activity: CommunityPostDetailActivity,
    val container: LinearLayout,
    val comment: ChaChaCommunityComment,
    val replies: List<ChaChaCommunityComment>,
    val isExpanded: Boolean
) : () -> Unit {

    override fun invoke() {
        // walk backwards so removing a child keeps the remaining indices valid
        for (index in container.childCount - 1 downTo 0) {
            if (container.getChildAt(index).getTag(R.id.tag) == "reply_item") {
                container.removeViewAt(index)
            }
        }
        activity.renderReplies(container, comment, replies, !isExpanded)
    }
}
