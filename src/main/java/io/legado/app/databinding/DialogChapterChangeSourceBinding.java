/*
 * Holds the views of the dialog for switching a chapter's source: the source RecyclerView with its
 * toolbar, progress bar, duration text and top and bottom icons, plus clToc, recyclerViewToc,
 * loadingToc, flHideToc and ivHideToc for the table of contents. The public constructor takes the
 * eleven views after the root, found by the caller, and stores them unchecked.
 */
package io.legado.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import io.legado.app.ui.widget.anima.RefreshProgressBar;
import io.legado.app.ui.widget.anima.RotateLoading;

/**
 * Binding of dialog_chapter_change_source: the sources found for a chapter, beside the chosen source's table of contents.
 */
public final class DialogChapterChangeSourceBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * clToc is a ConstraintLayout like the root, so passing the root where clToc belongs, or the
     * reverse, still compiles.
     */
    public final ConstraintLayout clToc;
    public final FrameLayout flHideToc;
    public final AppCompatImageView ivBottom;
    public final ImageFilterView ivHideToc;
    public final AppCompatImageView ivTop;
    public final RotateLoading loadingToc;
    /**
     * recyclerView and recyclerViewToc share a type and sit next to each other in the constructor,
     * so their order must match the fields or the source list and the contents list trade places.
     */
    public final RecyclerView recyclerView;
    public final RecyclerView recyclerViewToc;
    public final RefreshProgressBar refreshProgressBar;
    public final Toolbar toolBar;
    public final TextView tvDur;

    public DialogChapterChangeSourceBinding(ConstraintLayout rootView, ConstraintLayout clToc,
                                            FrameLayout flHideToc, AppCompatImageView ivBottom,
                                            ImageFilterView ivHideToc, AppCompatImageView ivTop,
                                            RotateLoading loadingToc, RecyclerView recyclerView,
                                            RecyclerView recyclerViewToc,
                                            RefreshProgressBar refreshProgressBar, Toolbar toolBar,
                                            TextView tvDur) {
        this.rootView = rootView;
        this.clToc = clToc;
        this.flHideToc = flHideToc;
        this.ivBottom = ivBottom;
        this.ivHideToc = ivHideToc;
        this.ivTop = ivTop;
        this.loadingToc = loadingToc;
        this.recyclerView = recyclerView;
        this.recyclerViewToc = recyclerViewToc;
        this.refreshProgressBar = refreshProgressBar;
        this.toolBar = toolBar;
        this.tvDur = tvDur;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
