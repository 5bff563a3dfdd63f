/*
 * Holds a toolbar, the RecyclerView of book groups and the cancel and OK texts of the group picker
 * dialog, under a LinearLayout root.
 */
package io.legado.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of dialog_book_group_picker: a title bar, the book groups, cancel and OK.
 */
public final class DialogBookGroupPickerBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final RecyclerView recyclerView;
    public final Toolbar toolBar;
    public final TextView tvCancel;
    public final TextView tvOk;

    /**
     * Built only through this public constructor; tvCancel and tvOk share a type, so their order
     * must match the fields.
     */
    public DialogBookGroupPickerBinding(LinearLayout rootView, RecyclerView recyclerView, Toolbar toolBar,
                                        TextView tvCancel, TextView tvOk) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.toolBar = toolBar;
        this.tvCancel = tvCancel;
        this.tvOk = tvOk;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
