/*
 * Puts the post detail screen into reply mode for one comment: it records the comment's display id
 * as the reply target, changes the comment box hint to name the commenter, and shows the reply
 * bar. PostDetailClickListener case 3 reverses the same three steps. Both branches are identical,
 * and the action returns Unit so it can serve as a Kotlin Function0.
 */
package io.legado.app.ui.main.community;

import io.legado.app.chacha.ChaChaCommunityComment;

public final class CommentReplyAction implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final int type;
    public final CommunityPostDetailActivity activity;
    public final ChaChaCommunityComment comment;

    public CommentReplyAction(CommunityPostDetailActivity communityPostDetailActivity, ChaChaCommunityComment chaChaCommunityComment, int i) {
        this.type = i;
        this.activity = communityPostDetailActivity;
        this.comment = chaChaCommunityComment;
    }

    @Override
    public final kotlin.Unit invoke() {
        int i = this.type;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        ChaChaCommunityComment chaChaCommunityComment = this.comment;
        CommunityPostDetailActivity communityPostDetailActivity = this.activity;
        switch (i) {
            case 0: {
                int state = CommunityPostDetailActivity.defaultValue;
                // The cancel path in PostDetailClickListener resets this to 0, so a nonzero value
                // here marks an active reply target.
                communityPostDetailActivity.replyToCommentId = chaChaCommunityComment.getDisplayId();
                // The hint is "回复 " followed by the name resolveCommenterName picks for this
                // comment.
                communityPostDetailActivity.getBinding().etComment.setHint("回复 " + CommunityPostDetailActivity.resolveCommenterName(chaChaCommunityComment));
                // 0 is View.VISIBLE; the cancel path hides the same bar with 8, View.GONE.
                communityPostDetailActivity.getBinding().layoutReply.setVisibility(0);
                return unit;
            }
            default: {
                int state = CommunityPostDetailActivity.defaultValue;
                communityPostDetailActivity.replyToCommentId = chaChaCommunityComment.getDisplayId();
                communityPostDetailActivity.getBinding().etComment.setHint("回复 " + CommunityPostDetailActivity.resolveCommenterName(chaChaCommunityComment));
                communityPostDetailActivity.getBinding().layoutReply.setVisibility(0);
                return unit;
            }
        }
    }
}
