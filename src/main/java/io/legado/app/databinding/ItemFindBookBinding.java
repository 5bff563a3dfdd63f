/*
 * Gives typed access to a row of item_find_book: a name label and a ChipGroup. It has only
 * inflate, which builds the row, attaches it when asked and looks up both children by id, plus a
 * private constructor.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;

import io.legado.app.R;

/** Binding of item_find_book: a source's name and, expanded, its explore kinds. */
public final class ItemFindBookBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView tvName;
    public final ChipGroup glChild;

    private ItemFindBookBinding(LinearLayout rootView, TextView tvName, ChipGroup glChild) {
        this.rootView = rootView;
        this.tvName = tvName;
        this.glChild = glChild;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemFindBookBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_find_book, parent, false);
        if (attachToParent) parent.addView(root);
        // A missing id leaves its field null, and a root that is not a LinearLayout fails the cast
        // with ClassCastException.
        return new ItemFindBookBinding((LinearLayout) root,
                ViewBindings.findChildViewById(root, R.id.tv_name),
                ViewBindings.findChildViewById(root, R.id.gl_child));
    }
}
