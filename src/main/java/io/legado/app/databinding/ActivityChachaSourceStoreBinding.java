/*
 * Holds the views of the source-store layout. inflate builds the tree with no parent and passes it
 * to bind, which finds nine children by id and hands them, with the root LinearLayout, to the
 * private constructor. Fields are final and public, so callers read the tabs, the status and
 * loading texts, the refresh layout and the list container directly, and getRoot returns the root.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.legado.app.R;
import io.legado.app.ui.widget.TitleBar;

/**
 * Binding of activity_chacha_source_store: the tabs, the status line, the loading panel and the
 * refreshable list.
 */
public final class ActivityChachaSourceStoreBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TitleBar titleBar;
    public final TextView tvBookTab;
    public final TextView tvRssTab;
    public final TextView tvTtlTab;
    public final TextView tvStatus;
    public final LinearLayout loadingPanel;
    public final TextView tvLoading;
    public final SwipeRefreshLayout swipeRefresh;
    public final LinearLayout listContainer;

    /**
     * Nine positional views follow the root. tvBookTab, tvRssTab, tvTtlTab and tvStatus are four
     * TextViews in a row, so swapping two of their arguments compiles but crosses the fields.
     */
    private ActivityChachaSourceStoreBinding(LinearLayout rootView, TitleBar titleBar, TextView tvBookTab, TextView tvRssTab, TextView tvTtlTab, TextView tvStatus, LinearLayout loadingPanel, TextView tvLoading, SwipeRefreshLayout swipeRefresh, LinearLayout listContainer) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.tvBookTab = tvBookTab;
        this.tvRssTab = tvRssTab;
        this.tvTtlTab = tvTtlTab;
        this.tvStatus = tvStatus;
        this.loadingPanel = loadingPanel;
        this.tvLoading = tvLoading;
        this.swipeRefresh = swipeRefresh;
        this.listContainer = listContainer;
    }

    @Override
    public LinearLayout getRoot() {
        // Returns the same root LinearLayout that bind received.
        return rootView;
    }

    public static ActivityChachaSourceStoreBinding inflate(LayoutInflater inflater) {
        // No parent and no attaching, so the caller has to place the root itself.
        return bind(inflater.inflate(R.layout.activity_chacha_source_store, null, false));
    }

    public static ActivityChachaSourceStoreBinding bind(View root) {
        // Each lookup searches the root's descendants and returns null for an id not found. A view
        // whose class does not match its parameter type, such as swipe_refresh not being a
        // SwipeRefreshLayout, throws ClassCastException here.
        return new ActivityChachaSourceStoreBinding((LinearLayout) root,
                ViewBindings.findChildViewById(root, R.id.title_bar),
                ViewBindings.findChildViewById(root, R.id.tv_book_tab),
                ViewBindings.findChildViewById(root, R.id.tv_rss_tab),
                ViewBindings.findChildViewById(root, R.id.tv_ttl_tab),
                ViewBindings.findChildViewById(root, R.id.tv_status),
                ViewBindings.findChildViewById(root, R.id.loading_panel),
                ViewBindings.findChildViewById(root, R.id.tv_loading),
                ViewBindings.findChildViewById(root, R.id.swipe_refresh),
                ViewBindings.findChildViewById(root, R.id.list_container));
    }
}
