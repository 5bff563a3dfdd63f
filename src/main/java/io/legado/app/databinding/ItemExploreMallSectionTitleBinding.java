/*
 * Gives typed access to the three text labels of a mall section's header row. It has only inflate,
 * which builds the row, attaches it when asked and looks up each label by id. The private
 * constructor allows no other way in.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.legado.app.R;

/** Binding of item_explore_mall_section_title: a mall section's title, summary and "more" link. */
public final class ItemExploreMallSectionTitleBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView tvTitle;
    public final TextView tvSummary;
    public final TextView tvMore;

    private ItemExploreMallSectionTitleBinding(LinearLayout rootView, TextView tvTitle, TextView tvSummary, TextView tvMore) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.tvSummary = tvSummary;
        this.tvMore = tvMore;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemExploreMallSectionTitleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_explore_mall_section_title, parent, false);
        if (attachToParent) parent.addView(root);
        // The lookups follow the constructor's order of title, summary, more. All three are
        // TextViews, so a swap would compile and show text in the wrong place, and a missing id
        // gives null.
        return new ItemExploreMallSectionTitleBinding((LinearLayout) root,
                ViewBindings.findChildViewById(root, R.id.tv_title),
                ViewBindings.findChildViewById(root, R.id.tv_summary),
                ViewBindings.findChildViewById(root, R.id.tv_more));
    }
}
