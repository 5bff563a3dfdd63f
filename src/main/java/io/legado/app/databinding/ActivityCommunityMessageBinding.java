/*
 * Gives the community message screen typed, final references to its title bar, swipe refresh
 * layout and content container, so the activity reads fields instead of searching the view tree.
 * inflate creates the tree from activity_community_message and hands it to bind, which does one
 * pass of id lookups; bind can also wrap a tree inflated elsewhere.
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

/** Binding of activity_community_message: the title bar and the refreshable notices and chat sessions. */
public final class ActivityCommunityMessageBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TitleBar titleBar;
    public final SwipeRefreshLayout refreshLayout;
    public final LinearLayout llContent;

    private ActivityCommunityMessageBinding(LinearLayout rootView, TitleBar titleBar, SwipeRefreshLayout refreshLayout, LinearLayout llContent) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.refreshLayout = refreshLayout;
        this.llContent = llContent;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityCommunityMessageBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false returns a detached tree whose root layout_
        // attributes are not applied; the caller must attach getRoot(), for example with
        // setContentView.
        return bind(inflater.inflate(R.layout.activity_community_message, null, false));
    }

    public static ActivityCommunityMessageBinding bind(View root) {
        // The root must be a LinearLayout or the cast throws; an id that no child carries yields a
        // null field.
        return new ActivityCommunityMessageBinding((LinearLayout) root,
                ViewBindings.findChildViewById(root, R.id.title_bar),
                ViewBindings.findChildViewById(root, R.id.refresh_layout),
                ViewBindings.findChildViewById(root, R.id.ll_content));
    }
}
