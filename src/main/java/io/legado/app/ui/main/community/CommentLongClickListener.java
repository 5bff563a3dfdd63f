/*
 * Long-press listener for a comment row on the post detail screen. It hands the bound comment to
 * the activity's showCommentOptions, and both branches make the same call, so the type value does
 * not change the result.
 */
package io.legado.app.ui.main.community;

import android.view.View;

import io.legado.app.chacha.ChaChaCommunityComment;

public final class CommentLongClickListener implements View.OnLongClickListener {
    public final int type;
    public final CommunityPostDetailActivity activity;
    public final ChaChaCommunityComment comment;

    public CommentLongClickListener(CommunityPostDetailActivity communityPostDetailActivity, ChaChaCommunityComment chaChaCommunityComment, int i) {
        this.type = i;
        this.activity = communityPostDetailActivity;
        this.comment = chaChaCommunityComment;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        int i = this.type;
        ChaChaCommunityComment chaChaCommunityComment = this.comment;
        CommunityPostDetailActivity communityPostDetailActivity = this.activity;
        // Any type, 0 or otherwise, reaches the same showCommentOptions call with the comment
        // captured at construction.
        switch (i) {
            case 0: {
                int state = CommunityPostDetailActivity.defaultValue;
                communityPostDetailActivity.showCommentOptions(chaChaCommunityComment);
                // Returning true tells Android the long press was consumed, so no ordinary click
                // is delivered for the same gesture.
                return true;
            }
            default: {
                int state = CommunityPostDetailActivity.defaultValue;
                communityPostDetailActivity.showCommentOptions(chaChaCommunityComment);
                return true;
            }
        }
    }
}
