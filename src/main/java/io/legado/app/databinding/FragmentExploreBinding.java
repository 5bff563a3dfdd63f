/*
 * Gives typed access to the explore page's views under a ConstraintLayout root. bind finds all
 * seven children by id and uses the full constructor. The shorter constructor serves callers that
 * hold every view except the mall's book list; it looks that list up itself and then delegates to
 * the full one.
 */
package io.legado.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.legado.app.R;
import io.legado.app.ui.widget.TitleBar;

/**
 * Binding of fragment_explore: the title bar with the source search, the source list, the mall
 * (its categories and its books) under one pull-to-refresh, and the empty-list message.
 */
public final class FragmentExploreBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final LinearLayout mallContainer;
    public final SwipeRefreshLayout mallRefresh;
    public final RecyclerView rvFind;
    public final RecyclerView rvMall;
    public final RecyclerView rvMallCategory;
    public final TitleBar titleBar;
    public final TextView tvEmptyMsg;

    /**
     * Stores each view as given, so any field is null if the lookup that produced it found
     * nothing.
     */
    public FragmentExploreBinding(ConstraintLayout rootView, LinearLayout mallContainer, SwipeRefreshLayout mallRefresh,
                                  RecyclerView rvFind, RecyclerView rvMall, RecyclerView rvMallCategory, TitleBar titleBar,
                                  TextView tvEmptyMsg) {
        this.rootView = rootView;
        this.mallContainer = mallContainer;
        this.mallRefresh = mallRefresh;
        this.rvFind = rvFind;
        this.rvMall = rvMall;
        this.rvMallCategory = rvMallCategory;
        this.titleBar = titleBar;
        this.tvEmptyMsg = tvEmptyMsg;
    }

    /** The mall's book list is found under the root: the callers that pass six views leave it out. */
    public FragmentExploreBinding(ConstraintLayout rootView, LinearLayout mallContainer, SwipeRefreshLayout mallRefresh,
                                  RecyclerView rvFind, RecyclerView rvMallCategory, TitleBar titleBar, TextView tvEmptyMsg) {
        // The lookup of rv_mall happens inside the delegating call, because this() must be the
        // first statement. It yields null when the root has no view with that id.
        this(rootView, mallContainer, mallRefresh, rvFind, ViewBindings.findChildViewById(rootView, R.id.rv_mall),
                rvMallCategory, titleBar, tvEmptyMsg);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The argument order here must match the eight-parameter constructor: container, refresh,
     * source list, mall books, categories, title bar, empty message. Swapping two of the
     * RecyclerView lookups would still compile but would bind the wrong lists.
     */
    public static FragmentExploreBinding bind(View root) {
        return new FragmentExploreBinding((ConstraintLayout) root,
                ViewBindings.findChildViewById(root, R.id.mall_container),
                ViewBindings.findChildViewById(root, R.id.mall_refresh),
                ViewBindings.findChildViewById(root, R.id.rv_find),
                ViewBindings.findChildViewById(root, R.id.rv_mall),
                ViewBindings.findChildViewById(root, R.id.rv_mall_category),
                ViewBindings.findChildViewById(root, R.id.title_bar),
                ViewBindings.findChildViewById(root, R.id.tv_empty_msg));
    }
}
