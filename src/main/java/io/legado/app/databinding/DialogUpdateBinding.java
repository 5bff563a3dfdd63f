/*
 * Holds the update dialog's toolbar and ScrollTextView under a LinearLayout root; the caller
 * supplies both, as nothing here inflates or searches.
 */
package io.legado.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import io.legado.app.ui.widget.text.ScrollTextView;

/**
 * Binding of dialog_update: a title bar over the update's scrolling notes.
 */
public final class DialogUpdateBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ScrollTextView textView;
    public final Toolbar toolBar;

    public DialogUpdateBinding(LinearLayout rootView, ScrollTextView textView, Toolbar toolBar) {
        this.rootView = rootView;
        this.textView = textView;
        this.toolBar = toolBar;
    }

    /**
     * Narrows the root type to LinearLayout for callers.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
