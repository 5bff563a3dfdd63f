/*
 * Binds a source-store entry: a LinearLayout with name, introduction and import text views. Both
 * inflate overloads expand item_chacha_source_store detached, optionally attach it, then delegate
 * to bind. bind is the only place the fields are filled, so the three lookups run the same way
 * however the view was created.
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
 * Binding of item_chacha_source_store: one store entry with its name, introduction and import button.
 */
public final class ItemChachaSourceStoreBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView tvName;
    public final TextView tvIntro;
    public final TextView tvImport;

    private ItemChachaSourceStoreBinding(LinearLayout rootView, TextView tvName, TextView tvIntro, TextView tvImport) {
        this.rootView = rootView;
        this.tvName = tvName;
        this.tvIntro = tvIntro;
        this.tvImport = tvImport;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form that passes no parent and no attach, so the root gets no parent layout
     * params and stays detached.
     */
    public static ItemChachaSourceStoreBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is dereferenced only when attachToParent is true. So inflate(inflater, null, false)
     * is valid, but inflate(inflater, null, true) throws NullPointerException.
     */
    public static ItemChachaSourceStoreBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_chacha_source_store, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * root must be a LinearLayout. The fields are whatever the three lookups return, null
     * included, because nothing here checks them.
     */
    public static ItemChachaSourceStoreBinding bind(View root) {
        return new ItemChachaSourceStoreBinding((LinearLayout) root,
                ViewBindings.findChildViewById(root, R.id.tv_name),
                ViewBindings.findChildViewById(root, R.id.tv_intro),
                ViewBindings.findChildViewById(root, R.id.tv_import));
    }
}
