/*
 * Gives typed access to one row of item_explore_mall_rank_row. It has only inflate, which builds
 * the row and looks up all six children itself, plus a private constructor, so no row can be bound
 * from a view built elsewhere.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import io.legado.app.ui.widget.LabelsBar;
import io.legado.app.ui.widget.image.CoverImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.legado.app.R;

/** Binding of item_explore_mall_rank_row: a ranked book with its cover, kinds and intro. */
public final class ItemExploreMallRankRowBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final CoverImageView ivCover;
    public final ImageView ivInBookshelf;
    public final LabelsBar llKind;
    public final TextView tvAuthor;
    public final TextView tvIntro;
    public final TextView tvName;

    private ItemExploreMallRankRowBinding(LinearLayout rootView, CoverImageView ivCover, ImageView ivInBookshelf, LabelsBar llKind, TextView tvAuthor, TextView tvIntro, TextView tvName) {
        this.rootView = rootView;
        this.ivCover = ivCover;
        this.ivInBookshelf = ivInBookshelf;
        this.llKind = llKind;
        this.tvAuthor = tvAuthor;
        this.tvIntro = tvIntro;
        this.tvName = tvName;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemExploreMallRankRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attach set to false, parent only supplies layout params. The row joins parent on
        // the next line only when asked, so attachToParent set to true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_explore_mall_rank_row, parent, false);
        if (attachToParent) parent.addView(root);
        // The lookups run in alphabetical order of id, matching the constructor's parameters. A
        // missing id leaves its field null, and a root that is not a LinearLayout fails the cast.
        return new ItemExploreMallRankRowBinding((LinearLayout) root,
                ViewBindings.findChildViewById(root, R.id.iv_cover),
                ViewBindings.findChildViewById(root, R.id.iv_in_bookshelf),
                ViewBindings.findChildViewById(root, R.id.ll_kind),
                ViewBindings.findChildViewById(root, R.id.tv_author),
                ViewBindings.findChildViewById(root, R.id.tv_intro),
                ViewBindings.findChildViewById(root, R.id.tv_name));
    }
}
