/*
 * Gives the post detail screen one object holding the views it drives: the author header, the post
 * body and image container, the like, collect, reward and report actions, the owner and moderator
 * groups, the comment list, the reply banner and the comment input. inflate creates the tree from
 * activity_community_post_detail and passes it to bind, which resolves all 26 child ids once;
 * afterwards the activity reads these final fields and need not repeat any lookup.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.legado.app.R;
import io.legado.app.ui.widget.TitleBar;
import io.legado.app.ui.widget.image.CircleImageView;

/**
 * Binding of activity_community_post_detail: the post card with its actions, the comments, the reply banner and the comment bar.
 */
public final class ActivityCommunityPostDetailBinding implements ViewBinding {
    /**
     * Kept private and returned through getRoot(), typed as LinearLayout so callers need no cast.
     */
    private final LinearLayout rootView;
    public final TitleBar titleBar;
    public final SwipeRefreshLayout swipeRefresh;
    public final CircleImageView ivAvatar;
    public final TextView tvAuthor;
    public final TextView btnFollow;
    public final TextView tvTitle;
    public final TextView tvInfo;
    public final TextView tvContent;
    /**
     * Only a reference to the container: nothing here adds or removes image views, so the code
     * that fills it owns its children.
     */
    public final LinearLayout layoutImages;
    public final TextView btnUnlock;
    public final TextView btnLike;
    public final TextView btnCollect;
    public final TextView btnReward;
    public final TextView btnReport;
    public final LinearLayout layoutOwner;
    public final TextView btnEdit;
    public final TextView btnDelete;
    public final LinearLayout layoutModerator;
    public final TextView btnManage;
    public final TextView btnReview;
    public final TextView tvCommentCount;
    public final LinearLayout layoutComments;
    public final LinearLayout layoutReply;
    public final TextView btnCancelReply;
    public final EditText etComment;
    public final TextView btnSend;

    /**
     * Private, so instances come only from bind, directly or through inflate. The 26 child views
     * arrive by position in field order; many share the type TextView, so swapping two such
     * arguments in bind would still compile and bind, say, btnLike to the btn_collect view.
     */
    private ActivityCommunityPostDetailBinding(LinearLayout rootView, TitleBar titleBar, SwipeRefreshLayout swipeRefresh, CircleImageView ivAvatar, TextView tvAuthor, TextView btnFollow, TextView tvTitle, TextView tvInfo, TextView tvContent, LinearLayout layoutImages, TextView btnUnlock, TextView btnLike, TextView btnCollect, TextView btnReward, TextView btnReport, LinearLayout layoutOwner, TextView btnEdit, TextView btnDelete, LinearLayout layoutModerator, TextView btnManage, TextView btnReview, TextView tvCommentCount, LinearLayout layoutComments, LinearLayout layoutReply, TextView btnCancelReply, EditText etComment, TextView btnSend) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.swipeRefresh = swipeRefresh;
        this.ivAvatar = ivAvatar;
        this.tvAuthor = tvAuthor;
        this.btnFollow = btnFollow;
        this.tvTitle = tvTitle;
        this.tvInfo = tvInfo;
        this.tvContent = tvContent;
        this.layoutImages = layoutImages;
        this.btnUnlock = btnUnlock;
        this.btnLike = btnLike;
        this.btnCollect = btnCollect;
        this.btnReward = btnReward;
        this.btnReport = btnReport;
        this.layoutOwner = layoutOwner;
        this.btnEdit = btnEdit;
        this.btnDelete = btnDelete;
        this.layoutModerator = layoutModerator;
        this.btnManage = btnManage;
        this.btnReview = btnReview;
        this.tvCommentCount = tvCommentCount;
        this.layoutComments = layoutComments;
        this.layoutReply = layoutReply;
        this.btnCancelReply = btnCancelReply;
        this.etComment = etComment;
        this.btnSend = btnSend;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityCommunityPostDetailBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false leaves the tree detached and ignores its root
        // layout_ attributes; the caller must attach getRoot() itself.
        return bind(inflater.inflate(R.layout.activity_community_post_detail, null, false));
    }

    public static ActivityCommunityPostDetailBinding bind(View root) {
        // Each findChildViewById infers its type from the matching constructor parameter, so a
        // child of another class, such as a non-EditText under et_comment, throws
        // ClassCastException here. The lookup skips the root itself and returns null for an id no
        // child carries; that null is stored unchecked, so the field is null instead of bind
        // failing. The cast of root throws if the layout root is not a LinearLayout.
        return new ActivityCommunityPostDetailBinding((LinearLayout) root,
                ViewBindings.findChildViewById(root, R.id.title_bar),
                ViewBindings.findChildViewById(root, R.id.swipe_refresh),
                ViewBindings.findChildViewById(root, R.id.iv_avatar),
                ViewBindings.findChildViewById(root, R.id.tv_author),
                ViewBindings.findChildViewById(root, R.id.btn_follow),
                ViewBindings.findChildViewById(root, R.id.tv_title),
                ViewBindings.findChildViewById(root, R.id.tv_info),
                ViewBindings.findChildViewById(root, R.id.tv_content),
                ViewBindings.findChildViewById(root, R.id.layout_images),
                ViewBindings.findChildViewById(root, R.id.btn_unlock),
                ViewBindings.findChildViewById(root, R.id.btn_like),
                ViewBindings.findChildViewById(root, R.id.btn_collect),
                ViewBindings.findChildViewById(root, R.id.btn_reward),
                ViewBindings.findChildViewById(root, R.id.btn_report),
                ViewBindings.findChildViewById(root, R.id.layout_owner),
                ViewBindings.findChildViewById(root, R.id.btn_edit),
                ViewBindings.findChildViewById(root, R.id.btn_delete),
                ViewBindings.findChildViewById(root, R.id.layout_moderator),
                ViewBindings.findChildViewById(root, R.id.btn_manage),
                ViewBindings.findChildViewById(root, R.id.btn_review),
                ViewBindings.findChildViewById(root, R.id.tv_comment_count),
                ViewBindings.findChildViewById(root, R.id.layout_comments),
                ViewBindings.findChildViewById(root, R.id.layout_reply),
                ViewBindings.findChildViewById(root, R.id.btn_cancel_reply),
                ViewBindings.findChildViewById(root, R.id.et_comment),
                ViewBindings.findChildViewById(root, R.id.btn_send));
    }
}

