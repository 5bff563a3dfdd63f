package io.legado.app.ui.main.community;

import io.legado.app.chacha.ChaChaCommunityComment;

/**
 * Marks a comment as the reply target on the post detail screen. Both type values do the same;
 * clicks of type 3 in PostDetailClickListener clear the target.
 */
public final class CommentReplyAction implements jd.a_2 {
    public final int type;
    public final CommunityPostDetailActivity activity;
    public final ChaChaCommunityComment comment;

    public CommentReplyAction(CommunityPostDetailActivity communityPostDetailActivity, ChaChaCommunityComment chaChaCommunityComment, int i) {
        this.type = i;
        this.activity = communityPostDetailActivity;
        this.comment = chaChaCommunityComment;
    }

    @Override
    public final Object invoke() {
        int i = this.type;
        wc.a0_2 unit = wc.a0_2.a;
        ChaChaCommunityComment chaChaCommunityComment = this.comment;
        CommunityPostDetailActivity communityPostDetailActivity = this.activity;
        switch (i) {
            case 0: {
                int state = CommunityPostDetailActivity.defaultValue;
                // The comment's display id is stored as the reply target. A value of 0 means no
                // target, which is what the clearing branch sets.
                communityPostDetailActivity.lastRefreshedAt = chaChaCommunityComment.getDisplayId();
                // The hint names the comment's author, so the user can see who the reply goes to.
                communityPostDetailActivity.getBinding().commentInput.setHint("回复 " + CommunityPostDetailActivity.resolveCommenterName(chaChaCommunityComment));
                // VISIBLE, which shows the reply banner that type 3 in PostDetailClickListener
                // hides again.
                communityPostDetailActivity.getBinding().replyIndicator.setVisibility(0);
                return unit;
            }
            default: {
                int state = CommunityPostDetailActivity.defaultValue;
                communityPostDetailActivity.lastRefreshedAt = chaChaCommunityComment.getDisplayId();
                communityPostDetailActivity.getBinding().commentInput.setHint("回复 " + CommunityPostDetailActivity.resolveCommenterName(chaChaCommunityComment));
                communityPostDetailActivity.getBinding().replyIndicator.setVisibility(0);
                return unit;
            }
        }
    }
}
