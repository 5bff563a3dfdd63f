/*
 * Holds the views of another user's community profile: avatar, name, summary and stats text,
 * follow and message buttons, a LinearLayout of that user's posts and a load more text, under a
 * swipe refresh layout. inflate inflates activity_community_user_profile and passes the tree to
 * bind, which resolves the ten child ids once.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.legado.app.R;
import io.legado.app.ui.widget.TitleBar;
import io.legado.app.ui.widget.image.CircleImageView;

/** Binding of activity_community_user_profile: avatar, name, summary, counts, the two actions and the user's posts. */
public final class ActivityCommunityUserProfileBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TitleBar titleBar;
    public final SwipeRefreshLayout refreshLayout;
    public final CircleImageView ivAvatar;
    public final TextView tvName;
    public final TextView tvSummary;
    public final TextView tvStats;
    /**
     * btnFollow and btnMessage are typed Button, so the views under btn_follow and btn_message
     * must be Buttons or subclasses or the inferred cast in bind throws ClassCastException.
     */
    public final Button btnFollow;
    public final Button btnMessage;
    /**
     * A LinearLayout rather than a list widget: post rows go in as child views added by the
     * caller, with tvLoadMore held as a separate view.
     */
    public final LinearLayout llPosts;
    public final TextView tvLoadMore;

    private ActivityCommunityUserProfileBinding(LinearLayout rootView, TitleBar titleBar, SwipeRefreshLayout refreshLayout, CircleImageView ivAvatar, TextView tvName, TextView tvSummary, TextView tvStats, Button btnFollow, Button btnMessage, LinearLayout llPosts, TextView tvLoadMore) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.refreshLayout = refreshLayout;
        this.ivAvatar = ivAvatar;
        this.tvName = tvName;
        this.tvSummary = tvSummary;
        this.tvStats = tvStats;
        this.btnFollow = btnFollow;
        this.btnMessage = btnMessage;
        this.llPosts = llPosts;
        this.tvLoadMore = tvLoadMore;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityCommunityUserProfileBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_community_user_profile, null, false));
    }

    public static ActivityCommunityUserProfileBinding bind(View root) {
        // Arguments follow field order; tvName, tvSummary and tvStats are all TextView, so a swap
        // among them in this call would compile and put text in the wrong place. Ids absent from
        // the layout leave null fields.
        return new ActivityCommunityUserProfileBinding((LinearLayout) root,
                ViewBindings.findChildViewById(root, R.id.title_bar),
                ViewBindings.findChildViewById(root, R.id.refresh_layout),
                ViewBindings.findChildViewById(root, R.id.iv_avatar),
                ViewBindings.findChildViewById(root, R.id.tv_name),
                ViewBindings.findChildViewById(root, R.id.tv_summary),
                ViewBindings.findChildViewById(root, R.id.tv_stats),
                ViewBindings.findChildViewById(root, R.id.btn_follow),
                ViewBindings.findChildViewById(root, R.id.btn_message),
                ViewBindings.findChildViewById(root, R.id.ll_posts),
                ViewBindings.findChildViewById(root, R.id.tv_load_more));
    }
}
