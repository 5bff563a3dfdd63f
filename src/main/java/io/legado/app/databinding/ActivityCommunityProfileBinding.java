/*
 * Collects the views of the user's own community profile screen: the user card with avatar, name
 * and stats, the publish button, the actions container and the footer text, under a swipe refresh
 * layout. Here inflate both inflates activity_community_profile and resolves the nine child ids in
 * one step, and the constructor is private, so an instance can only come from a fresh inflation.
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

/** Binding of activity_community_profile: my card, the entries and the footer line. */
public final class ActivityCommunityProfileBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TitleBar titleBar;
    public final SwipeRefreshLayout swipeRefresh;
    public final LinearLayout llUser;
    public final CircleImageView ivAvatar;
    public final TextView tvName;
    public final TextView tvStats;
    /**
     * Typed Button, not TextView like most clickable views in these bindings, so the view under
     * btn_publish must be a Button or a subclass, otherwise the inferred cast in inflate throws
     * ClassCastException.
     */
    public final Button btnPublish;
    public final LinearLayout llActions;
    public final TextView tvFooter;

    private ActivityCommunityProfileBinding(LinearLayout rootView, TitleBar titleBar, SwipeRefreshLayout swipeRefresh, LinearLayout llUser, CircleImageView ivAvatar, TextView tvName, TextView tvStats, Button btnPublish, LinearLayout llActions, TextView tvFooter) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.swipeRefresh = swipeRefresh;
        this.llUser = llUser;
        this.ivAvatar = ivAvatar;
        this.tvName = tvName;
        this.tvStats = tvStats;
        this.btnPublish = btnPublish;
        this.llActions = llActions;
        this.tvFooter = tvFooter;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityCommunityProfileBinding inflate(LayoutInflater inflater) {
        // Null parent and attachToRoot false: the returned tree is detached and its root layout_
        // attributes are dropped until the caller attaches it.
        View root = inflater.inflate(R.layout.activity_community_profile, null, false);
        // The root cast requires a LinearLayout; a child id absent from the layout yields a null
        // field, since findChildViewById returns null and nothing checks it.
        return new ActivityCommunityProfileBinding((LinearLayout) root,
                ViewBindings.findChildViewById(root, R.id.title_bar),
                ViewBindings.findChildViewById(root, R.id.swipe_refresh),
                ViewBindings.findChildViewById(root, R.id.ll_user),
                ViewBindings.findChildViewById(root, R.id.iv_avatar),
                ViewBindings.findChildViewById(root, R.id.tv_name),
                ViewBindings.findChildViewById(root, R.id.tv_stats),
                ViewBindings.findChildViewById(root, R.id.btn_publish),
                ViewBindings.findChildViewById(root, R.id.ll_actions),
                ViewBindings.findChildViewById(root, R.id.tv_footer));
    }
}
