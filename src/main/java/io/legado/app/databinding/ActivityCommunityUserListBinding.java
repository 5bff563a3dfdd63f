/*
 * Binds a title bar over a swipe refresh layout that wraps one LinearLayout of rows. The Kotlin
 * typealias ActivityCommunitySystemMessageBinding names this same class, so code using that name
 * gets this binding, including its inflate of activity_community_user_list. inflate inflates that
 * layout and passes it to bind for the three id lookups.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.legado.app.R;
import io.legado.app.ui.widget.TitleBar;

/** Binding of activity_community_user_list: the title bar and the refreshable list of rows. */
public final class ActivityCommunityUserListBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TitleBar titleBar;
    public final SwipeRefreshLayout refreshLayout;
    /**
     * A plain LinearLayout, so rows go in as child views added by the caller, and each one is laid
     * out at once rather than recycled.
     */
    public final LinearLayout llContainer;

    private ActivityCommunityUserListBinding(LinearLayout rootView, TitleBar titleBar, SwipeRefreshLayout refreshLayout, LinearLayout llContainer) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.refreshLayout = refreshLayout;
        this.llContainer = llContainer;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityCommunityUserListBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_community_user_list, null, false));
    }

    public static ActivityCommunityUserListBinding bind(View root) {
        return new ActivityCommunityUserListBinding((LinearLayout) root,
                ViewBindings.findChildViewById(root, R.id.title_bar),
                ViewBindings.findChildViewById(root, R.id.refresh_layout),
                ViewBindings.findChildViewById(root, R.id.ll_container));
    }
}
