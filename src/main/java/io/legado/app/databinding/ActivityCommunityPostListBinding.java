/*
 * Holds typed references to the views of activity_community_post_list: a root LinearLayout, an
 * inner list container, a SwipeRefreshLayout and a TitleBar. inflate builds the view tree and
 * looks up each child by id. It either returns a binding or throws naming the first id it could
 * not find, and getRoot then gives callers the root view.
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

public final class ActivityCommunityPostListBinding implements ViewBinding {
    public final LinearLayout listContainer;
    public final LinearLayout rootView;
    public final SwipeRefreshLayout swipeRefresh;
    public final TitleBar titleBar;

    public ActivityCommunityPostListBinding(LinearLayout linearLayout, LinearLayout linearLayout2, SwipeRefreshLayout swipeRefreshLayout, TitleBar titleBar2) {
        this.rootView = linearLayout;
        this.listContainer = linearLayout2;
        this.swipeRefresh = swipeRefreshLayout;
        this.titleBar = titleBar2;
    }

    /**
     * Inflates with no parent and attachToRoot false, so the returned tree stays detached until
     * the caller adds it. The lookups run in a fixed order and stop at the first missing view.
     */
    public static ActivityCommunityPostListBinding inflate(LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(R.layout.activity_community_post_list, null, false);
        // i always holds the id currently being looked up, so a failed lookup leaves that id in
        // place for the exception message.
        int i = R.id.list_container;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
        if (linearLayout != null) {
            i = R.id.swipe_refresh;
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, i);
            if (swipeRefreshLayout != null) {
                i = R.id.title_bar;
                TitleBar titleBar2 = (TitleBar) ViewBindings.findChildViewById(view, i);
                if (titleBar2 != null) {
                    // The root is cast to LinearLayout, so the layout's top element must be one or
                    // a ClassCastException follows.
                    return new ActivityCommunityPostListBinding((LinearLayout) view, linearLayout, swipeRefreshLayout, titleBar2);
                }
            }
        }
        // Reached only when a lookup returned null. For example, a missing swipe_refresh gives the
        // message followed by a resource name of the form package:id/swipe_refresh.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
