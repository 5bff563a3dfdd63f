/*
 * Turns the dialog_help_search layout into a holder of typed views. inflate creates the root, adds
 * it to the parent only when asked, and calls bind. bind looks up the eight children by id under a
 * ConstraintLayout root and feeds them to the constructor in field order. The result gives the
 * screen direct access to the search field, the clear button, the result list and count, and the
 * three state views.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.legado.app.R;

/**
 * Binding of dialog_help_search: a search field over the results, their count and the loading, empty and initial states.
 */
public final class DialogHelpSearchBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView clearBtn;
    public final LinearLayout emptyStateLayout;
    public final LinearLayout initialStateLayout;
    public final ProgressBar loadingIndicator;
    public final RecyclerView recyclerView;
    public final TextView resultCountText;
    public final EditText searchEditText;
    public final Toolbar toolBar;

    /**
     * emptyStateLayout and initialStateLayout are adjacent LinearLayout parameters, so swapping
     * them compiles and silently exchanges the two panels.
     */
    public DialogHelpSearchBinding(ConstraintLayout rootView, ImageView clearBtn, LinearLayout emptyStateLayout, LinearLayout initialStateLayout, ProgressBar loadingIndicator, RecyclerView recyclerView, TextView resultCountText, EditText searchEditText, Toolbar toolBar) {
        this.rootView = rootView;
        this.clearBtn = clearBtn;
        this.emptyStateLayout = emptyStateLayout;
        this.initialStateLayout = initialStateLayout;
        this.loadingIndicator = loadingIndicator;
        this.recyclerView = recyclerView;
        this.resultCountText = resultCountText;
        this.searchEditText = searchEditText;
        this.toolBar = toolBar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without attaching, then calls addView only if attachToParent is true. parent may be
     * null only when attachToParent is false; otherwise addView throws NullPointerException.
     */
    public static DialogHelpSearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_help_search, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * Each lookup's position must match the constructor parameter it fills. The ids here are in
     * the same order as the fields. The cast to ConstraintLayout throws ClassCastException for any
     * other root type. An id that is absent under root yields null from findChildViewById, and
     * that null is stored unchecked.
     */
    public static DialogHelpSearchBinding bind(View root) {
        return new DialogHelpSearchBinding((ConstraintLayout) root,
                ViewBindings.findChildViewById(root, R.id.clear_btn),
                ViewBindings.findChildViewById(root, R.id.empty_state_layout),
                ViewBindings.findChildViewById(root, R.id.initial_state_layout),
                ViewBindings.findChildViewById(root, R.id.loading_indicator),
                ViewBindings.findChildViewById(root, R.id.recycler_view),
                ViewBindings.findChildViewById(root, R.id.result_count_text),
                ViewBindings.findChildViewById(root, R.id.search_edit_text),
                ViewBindings.findChildViewById(root, R.id.tool_bar));
    }
}
