/*
 * Routes clicks on the post detail screen to CommunityPostDetailActivity, with the branch chosen
 * by the type given at construction. The delete, comment send and follow branches first check the
 * ChaChaSessionStore login state and send a logged-out user to ChaChaAccountActivity instead. The
 * send and follow branches guard against double taps with the activity's isLoading and
 * isProcessing flags, set them and relabel the button before launching a coroutine in the
 * activity's lifecycle scope; this listener only ever sets those flags. Case 3 undoes the reply
 * mode that CommentReplyAction sets up.
 */
package io.legado.app.ui.main.community;

import android.content.Intent;
import android.text.Editable;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LifecycleOwnerKt;

import io.legado.app.chacha.ChaChaCommunityPost;
import io.legado.app.chacha.ChaChaSessionStore;
import io.legado.app.databinding.ActivityCommunityPostDetailBinding;
import io.legado.app.ui.chacha.ChaChaAccountActivity;
import io.legado.app.utils.ToastUtils;

import kotlin.text.StringsKt;

public final class PostDetailClickListener implements View.OnClickListener {
    // selects which view of the post detail screen was clicked
    public final int type;
    public final CommunityPostDetailActivity activity;

    public PostDetailClickListener(CommunityPostDetailActivity communityPostDetailActivity, int i) {
        this.type = i;
        this.activity = communityPostDetailActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        CommunityPostDetailActivity communityPostDetailActivity = this.activity;
        switch (i) {
            case 0: {
                int state = CommunityPostDetailActivity.defaultValue;
                communityPostDetailActivity.changeCommentState(1, communityPostDetailActivity.getPostId());
                return;
            }
            case 1: {
                int state = CommunityPostDetailActivity.defaultValue;
                // Deletion needs a session; the delete itself runs only from the confirm dialog's
                // positive button, through PostDetailDialogListener type 1.
                if (!ChaChaSessionStore.INSTANCE.isLogin()) {
                    Intent intent = new Intent(communityPostDetailActivity, ChaChaAccountActivity.class);
                    // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK; this listener adds it on every
                    // screen it starts.
                    intent.addFlags(268435456);
                    communityPostDetailActivity.startActivity(intent);
                    return;
                } else {
                    new AlertDialog.Builder(communityPostDetailActivity).setTitle("删除帖子").setMessage("确定删除这个帖子吗？").setNegativeButton("取消", null).setPositiveButton("删除", new PostDetailDialogListener(communityPostDetailActivity, 1)).show();
                    return;
                }
            }
            case 2: {
                int state = CommunityPostDetailActivity.defaultValue;
                Intent intent = new Intent(communityPostDetailActivity, CommunityPublishPostActivity.class);
                intent.addFlags(268435456);
                // The edit path hands the current post id to the publish screen under "postId",
                // unlike the profile screen's publish entry, which sends no such extra.
                intent.putExtra("postId", communityPostDetailActivity.getPostId());
                communityPostDetailActivity.startActivity(intent);
                return;
            }
            case 3: {
                int state = CommunityPostDetailActivity.defaultValue;
                ActivityCommunityPostDetailBinding binding = communityPostDetailActivity.getBinding();
                // Clearing the reply target, restoring the default hint and hiding the reply bar
                // (8 is View.GONE) reverse the three steps CommentReplyAction performs.
                communityPostDetailActivity.replyToCommentId = 0L;
                binding.etComment.setHint("写评论");
                binding.layoutReply.setVisibility(8);
                return;
            }
            case 4: {
                int state = CommunityPostDetailActivity.defaultValue;
                communityPostDetailActivity.showUnlockDialog();
                return;
            }
            case 5: {
                int state = CommunityPostDetailActivity.defaultValue;
                if (!ChaChaSessionStore.INSTANCE.isLogin()) {
                    Intent intent = new Intent(communityPostDetailActivity, ChaChaAccountActivity.class);
                    intent.addFlags(268435456);
                    communityPostDetailActivity.startActivity(intent);
                    return;
                }
                // A send already in flight makes further taps do nothing; the flag is raised below
                // and this listener never lowers it.
                if (communityPostDetailActivity.isLoading) {
                    return;
                }
                Editable text = communityPostDetailActivity.getBinding().etComment.getText();
                // Trimming makes whitespace-only input count as blank, and a null editable becomes
                // the empty string, so both reach the toast.
                String comment = text != null ? StringsKt.trim(text.toString()).toString() : "";
                if (StringsKt.isBlank(comment)) {
                    ToastUtils.INSTANCE.show(communityPostDetailActivity, "请输入评论内容");
                    return;
                }
                // The flag and the "发送中" label are set before launching, so a second tap during
                // the request stops at the isLoading check; PostCommentAction receives the trimmed
                // text, not the raw input.
                communityPostDetailActivity.isLoading = true;
                communityPostDetailActivity.getBinding().btnSend.setText("发送中");
                kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(communityPostDetailActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> new PostCommentAction(communityPostDetailActivity, comment).invoke(cont));
                return;
            }
            case 6: {
                int state = CommunityPostDetailActivity.defaultValue;
                // Cases 6 and 7 differ only in the boolean handed to runBusyAction.
                communityPostDetailActivity.runBusyAction(true);
                return;
            }
            case 7: {
                int state = CommunityPostDetailActivity.defaultValue;
                communityPostDetailActivity.runBusyAction(false);
                return;
            }
            default: {
                CommunityPostDetailActivity detailActivity = this.activity;
                ChaChaCommunityPost chaChaCommunityPost = detailActivity.post;
                // A post not yet loaded gives an author id of 0. Login is checked first, so a
                // logged-out user goes to the account screen even then, and only a logged-in user
                // sees the missing-id toast.
                long userid = chaChaCommunityPost != null ? chaChaCommunityPost.getUserid() : 0L;
                if (!ChaChaSessionStore.INSTANCE.isLogin()) {
                    Intent intent = new Intent(detailActivity, ChaChaAccountActivity.class);
                    intent.addFlags(268435456);
                    detailActivity.startActivity(intent);
                    return;
                }
                if (userid <= 0) {
                    ToastUtils.INSTANCE.show(detailActivity, "作者ID为空");
                    return;
                } else {
                    // Same guard pattern as the send branch, with isProcessing as the flag.
                    if (detailActivity.isProcessing) {
                        return;
                    }
                    detailActivity.isProcessing = true;
                    // The label is read before it is replaced with "处理中", so FollowUserAction
                    // receives the original text along with the author id.
                    CharSequence text = detailActivity.getBinding().btnFollow.getText();
                    detailActivity.getBinding().btnFollow.setText("处理中");
                    kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(detailActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> new FollowUserAction(detailActivity, text, userid).run(cont));
                    return;
                }
            }
        }
    }
}
