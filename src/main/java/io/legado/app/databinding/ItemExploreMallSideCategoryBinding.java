/*
 * Gives typed access to a row made of a title and an indicator view. It has only inflate, which
 * builds the row, attaches it when asked and looks up both children by id. The private constructor
 * allows no other way in.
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

/** Binding of item_explore_mall_side_category: a mall category with its selection mark. */
public final class ItemExploreMallSideCategoryBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView tvTitle;
    public final View vIndicator;

    private ItemExploreMallSideCategoryBinding(LinearLayout rootView, TextView tvTitle, View vIndicator) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.vIndicator = vIndicator;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemExploreMallSideCategoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_explore_mall_side_category, parent, false);
        if (attachToParent) parent.addView(root);
        // vIndicator is held as a plain View, so any view type under that id fits, and a missing
        // id leaves it null.
        return new ItemExploreMallSideCategoryBinding((LinearLayout) root,
                ViewBindings.findChildViewById(root, R.id.tv_title),
                ViewBindings.findChildViewById(root, R.id.v_indicator));
    }
}
