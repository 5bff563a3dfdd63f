/*
 * Holds the views of the dialog for switching a book's source: a toolbar, the RecyclerView of
 * results, a refresh progress bar, a duration text and the top and bottom icons, over a
 * ConstraintLayout root. The public constructor stores whatever views the caller passes, in field
 * order, without null checks.
 */
package io.legado.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import io.legado.app.ui.widget.anima.RefreshProgressBar;

/**
 * Binding of dialog_book_change_source: the sources found for a book, with the search's progress and duration, and the scroll to top and bottom buttons.
 */
public final class DialogBookChangeSourceBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * ivBottom and ivTop are both AppCompatImageView and adjacent in the constructor, so swapping
     * those arguments compiles and reverses them.
     */
    public final AppCompatImageView ivBottom;
    public final AppCompatImageView ivTop;
    public final RecyclerView recyclerView;
    public final RefreshProgressBar refreshProgressBar;
    public final Toolbar toolBar;
    public final TextView tvDur;

    public DialogBookChangeSourceBinding(ConstraintLayout rootView, AppCompatImageView ivBottom,
                                         AppCompatImageView ivTop, RecyclerView recyclerView,
                                         RefreshProgressBar refreshProgressBar, Toolbar toolBar,
                                         TextView tvDur) {
        this.rootView = rootView;
        this.ivBottom = ivBottom;
        this.ivTop = ivTop;
        this.recyclerView = recyclerView;
        this.refreshProgressBar = refreshProgressBar;
        this.toolBar = toolBar;
        this.tvDur = tvDur;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
