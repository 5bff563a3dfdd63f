/*
 * Holds a toolbar, a refresh progress bar and the RecyclerView of covers for the change cover
 * dialog, under a LinearLayout root.
 */
package io.legado.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import io.legado.app.ui.widget.anima.RefreshProgressBar;

/**
 * Binding of dialog_change_cover: a title bar, the refresh bar and the covers found.
 */
public final class DialogChangeCoverBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final RecyclerView recyclerView;
    public final RefreshProgressBar refreshProgressBar;
    public final Toolbar toolBar;

    /**
     * All four references are supplied by the caller and stored as given, with no null check, so
     * getRoot() returns exactly the LinearLayout passed in.
     */
    public DialogChangeCoverBinding(LinearLayout rootView, RecyclerView recyclerView,
                                    RefreshProgressBar refreshProgressBar, Toolbar toolBar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.refreshProgressBar = refreshProgressBar;
        this.toolBar = toolBar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
