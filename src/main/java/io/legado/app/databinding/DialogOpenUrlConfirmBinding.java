/*
 * Holds the views of the confirm-before-opening dialog under a LinearLayout root: a toolbar, a
 * message and two AccentTextView buttons. All are supplied by the caller.
 */
package io.legado.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import io.legado.app.ui.widget.text.AccentTextView;

/**
 * Binding of dialog_open_url_confirm: a title bar, the message about the address to open, and the two answers.
 */
public final class DialogOpenUrlConfirmBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final AccentTextView btnNegative;
    public final AccentTextView btnPositive;
    public final TextView message;
    public final Toolbar toolBar;

    /**
     * btnNegative comes before btnPositive. Both are AccentTextView, so reversing them compiles
     * yet swaps which button each field names.
     */
    public DialogOpenUrlConfirmBinding(LinearLayout rootView, AccentTextView btnNegative,
                                       AccentTextView btnPositive, TextView message, Toolbar toolBar) {
        this.rootView = rootView;
        this.btnNegative = btnNegative;
        this.btnPositive = btnPositive;
        this.message = message;
        this.toolBar = toolBar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
