/*
 * Gives typed access to the three text lines of one debug log row. inflate builds the row and
 * hands it to bind, which casts the root to LinearLayout and finds each line by id. The private
 * constructor leaves those two methods as the only way in.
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
 * Binding of item_debug_log: a log entry's title, meta line and detail.
 */
public final class ItemDebugLogBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView textTitle;
    public final TextView textMeta;
    public final TextView textDetail;

    private ItemDebugLogBinding(LinearLayout rootView, TextView textTitle, TextView textMeta, TextView textDetail) {
        this.rootView = rootView;
        this.textTitle = textTitle;
        this.textMeta = textMeta;
        this.textDetail = textDetail;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemDebugLogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_debug_log, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * bind also accepts a view built elsewhere, as long as its root is a LinearLayout. A missing
     * id gives a null field.
     */
    public static ItemDebugLogBinding bind(View root) {
        return new ItemDebugLogBinding((LinearLayout) root,
                ViewBindings.findChildViewById(root, R.id.text_title),
                ViewBindings.findChildViewById(root, R.id.text_meta),
                ViewBindings.findChildViewById(root, R.id.text_detail));
    }
}
