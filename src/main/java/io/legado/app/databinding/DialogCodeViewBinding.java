/*
 * Holds the code dialog's views as typed fields; the caller must find the views and pass them in,
 * because nothing here inflates the layout or looks views up.
 */
package io.legado.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import io.legado.app.ui.widget.code.CodeView;

/**
 * Binding of dialog_code_view: a title bar over the code view.
 */
public final class DialogCodeViewBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final CodeView codeView;
    public final Toolbar toolBar;

    public DialogCodeViewBinding(LinearLayout rootView, CodeView codeView, Toolbar toolBar) {
        this.rootView = rootView;
        this.codeView = codeView;
        this.toolBar = toolBar;
    }

    /**
     * Narrows ViewBinding's View return type to LinearLayout, so callers need no cast.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
