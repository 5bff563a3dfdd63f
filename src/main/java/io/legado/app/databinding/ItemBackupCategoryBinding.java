/*
 * Gives typed access to one row of item_backup_category. Unlike bind-based bindings, it has only
 * inflate, which does the id lookups itself, plus a private constructor, so the only way to get
 * one is to inflate a new row.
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

/**
 * Binding of item_backup_category: an icon, a title over a subtitle, a count and a size.
 */
public final class ItemBackupCategoryBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView tvIcon;
    public final TextView tvTitle;
    public final TextView tvSubtitle;
    public final TextView tvCount;
    public final TextView tvSize;

    private ItemBackupCategoryBinding(LinearLayout rootView, TextView tvIcon, TextView tvTitle, TextView tvSubtitle, TextView tvCount, TextView tvSize) {
        this.rootView = rootView;
        this.tvIcon = tvIcon;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.tvCount = tvCount;
        this.tvSize = tvSize;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemBackupCategoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Parent supplies layout params without the row being attached. The row is added only when
        // attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_backup_category, parent, false);
        if (attachToParent) parent.addView(root);
        View v = root;
        // The five lookups go through v, which is the same object as root, and a missing id leaves
        // its field null.
        return new ItemBackupCategoryBinding((LinearLayout) root,
                ViewBindings.findChildViewById(v, R.id.tv_icon),
                ViewBindings.findChildViewById(v, R.id.tv_title),
                ViewBindings.findChildViewById(v, R.id.tv_subtitle),
                ViewBindings.findChildViewById(v, R.id.tv_count),
                ViewBindings.findChildViewById(v, R.id.tv_size));
    }
}
