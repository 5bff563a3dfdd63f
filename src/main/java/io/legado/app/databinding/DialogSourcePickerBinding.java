/*
 * Keeps a source picker dialog's list and title bar under a LinearLayout root, exactly as the
 * caller passes them.
 */
package io.legado.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import io.legado.app.ui.widget.TitleBar;

/**
 * Binding of dialog_source_picker: a title bar over the sources to pick from.
 */
public final class DialogSourcePickerBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final RecyclerView recyclerView;
    /**
     * Typed as the app's TitleBar, not androidx Toolbar, although the field is named toolBar.
     */
    public final TitleBar toolBar;

    public DialogSourcePickerBinding(LinearLayout rootView, RecyclerView recyclerView, TitleBar toolBar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.toolBar = toolBar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
