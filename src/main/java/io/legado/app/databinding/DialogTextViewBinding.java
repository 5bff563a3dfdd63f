/*
 * Builds a holder for the dialog_text_view views. inflate creates the root, attaches it only on
 * request, and passes it to bind. bind finds the badge, the help selector container, its spinner,
 * the scrolling text and the toolbar by id under a ConstraintLayout root. Callers holding an
 * inflated root can go straight to bind.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.legado.app.R;
import io.legado.app.ui.widget.text.BadgeView;
import io.legado.app.ui.widget.text.ScrollTextView;

/**
 * Binding of dialog_text_view: a title bar over a scrolling text, with a badge and a help
 * selector (hidden until used).
 */
public final class DialogTextViewBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final BadgeView badgeView;
    public final FrameLayout helpSelectorLayout;
    public final Spinner helpSpinner;
    public final ScrollTextView textView;
    public final Toolbar toolBar;

    /**
     * Parameters follow field order: badge, selector layout, spinner, text, toolbar. They have
     * distinct types, so a misordered call fails to compile rather than mixing views.
     */
    public DialogTextViewBinding(ConstraintLayout rootView, BadgeView badgeView, FrameLayout helpSelectorLayout,
                                 Spinner helpSpinner, ScrollTextView textView, Toolbar toolBar) {
        this.rootView = rootView;
        this.badgeView = badgeView;
        this.helpSelectorLayout = helpSelectorLayout;
        this.helpSpinner = helpSpinner;
        this.textView = textView;
        this.toolBar = toolBar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates detached and calls addView only when attachToParent is true. A null parent is
     * accepted only when attachToParent is false; with true, addView throws NullPointerException.
     */
    public static DialogTextViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_text_view, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * The root must be a ConstraintLayout or the cast throws ClassCastException. Any id absent
     * under root makes findChildViewById return null, and that null is stored in the field.
     */
    public static DialogTextViewBinding bind(View root) {
        return new DialogTextViewBinding((ConstraintLayout) root,
                ViewBindings.findChildViewById(root, R.id.badge_view),
                ViewBindings.findChildViewById(root, R.id.help_selector_layout),
                ViewBindings.findChildViewById(root, R.id.help_spinner),
                ViewBindings.findChildViewById(root, R.id.text_view),
                ViewBindings.findChildViewById(root, R.id.tool_bar));
    }
}
