/*
 * Wraps a list dialog's toolbar, RecyclerView and empty-list text under a LinearLayout root. bind
 * is the only entry point, because the constructor is private. The caller inflates the layout
 * first and passes its root to bind.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.legado.app.R;

/**
 * Binding of dialog_recycler_view: a title bar over a list, with a text for an empty list.
 */
public final class DialogRecyclerViewBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Toolbar toolBar;
    public final RecyclerView recyclerView;
    public final TextView tvEmpty;

    /**
     * Private, so fields can only come from lookups under one root in bind.
     */
    private DialogRecyclerViewBinding(LinearLayout rootView, Toolbar toolBar, RecyclerView recyclerView, TextView tvEmpty) {
        this.rootView = rootView;
        this.toolBar = toolBar;
        this.recyclerView = recyclerView;
        this.tvEmpty = tvEmpty;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * A non-LinearLayout root throws ClassCastException. Lookups follow constructor order, and an
     * id missing under root leaves its field null.
     */
    public static DialogRecyclerViewBinding bind(View root) {
        return new DialogRecyclerViewBinding((LinearLayout) root,
                ViewBindings.findChildViewById(root, R.id.tool_bar),
                ViewBindings.findChildViewById(root, R.id.recycler_view),
                ViewBindings.findChildViewById(root, R.id.tv_empty));
    }
}
