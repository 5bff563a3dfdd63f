/*
 * Builds a holder for the explore-kind query dialog's views from the dialog_explore_kind_query
 * layout. inflate creates the root and attaches it only when asked, then hands it to bind. bind
 * finds each child by id and passes it to the constructor. Callers that already hold an inflated
 * root can call bind directly and skip inflate.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.legado.app.R;
import io.legado.app.ui.widget.anima.RotateLoading;

/**
 * Binding of dialog_explore_kind_query: a search over the explore kinds, their list, loading and empty text.
 */
public final class DialogExploreKindQueryBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final RecyclerView recyclerView;
    public final RotateLoading rotateLoading;
    public final SearchView searchView;
    public final Toolbar toolBar;
    public final TextView tvEmpty;

    public DialogExploreKindQueryBinding(LinearLayout rootView, RecyclerView recyclerView, RotateLoading rotateLoading, SearchView searchView, Toolbar toolBar, TextView tvEmpty) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.rotateLoading = rotateLoading;
        this.searchView = searchView;
        this.toolBar = toolBar;
        this.tvEmpty = tvEmpty;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The layout is always inflated with attachToParent false and added by hand afterwards; parent
     * is still passed so the root gets layout params from it. With attachToParent false a null
     * parent is accepted, but with true a null parent makes addView throw NullPointerException.
     */
    public static DialogExploreKindQueryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_explore_kind_query, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * Casts root to LinearLayout, so any other root type throws ClassCastException.
     * ViewBindings.findChildViewById returns null when no descendant carries the id, and that
     * value is stored as is.
     */
    public static DialogExploreKindQueryBinding bind(View root) {
        return new DialogExploreKindQueryBinding((LinearLayout) root,
                ViewBindings.findChildViewById(root, R.id.recycler_view),
                ViewBindings.findChildViewById(root, R.id.rotate_loading),
                ViewBindings.findChildViewById(root, R.id.search_view),
                ViewBindings.findChildViewById(root, R.id.tool_bar),
                ViewBindings.findChildViewById(root, R.id.tv_empty));
    }
}
