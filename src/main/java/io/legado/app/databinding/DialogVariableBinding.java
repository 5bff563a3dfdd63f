/*
 * Builds a holder for the dialog_variable views. inflate creates the root, adds it to the parent
 * only when asked, and calls bind. bind looks up the toolbar, the comment text and the editable
 * value under a FrameLayout root, in constructor order.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.legado.app.R;
import io.legado.app.lib.theme.view.ThemeEditText;

/**
 * Binding of dialog_variable: a title bar, the variable's comment and its editable value.
 */
public final class DialogVariableBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final Toolbar toolBar;
    public final TextView tvComment;
    /**
     * Named tvVariable but typed ThemeEditText, so the value can be edited, unlike tvComment,
     * which is a plain TextView.
     */
    public final ThemeEditText tvVariable;

    public DialogVariableBinding(FrameLayout rootView, Toolbar toolBar, TextView tvComment, ThemeEditText tvVariable) {
        this.rootView = rootView;
        this.toolBar = toolBar;
        this.tvComment = tvComment;
        this.tvVariable = tvVariable;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Always inflates detached, then calls addView by hand if attachToParent is true. parent may
     * be null only when attachToParent is false; otherwise addView throws NullPointerException.
     */
    public static DialogVariableBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_variable, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * The cast throws ClassCastException for a root that is not a FrameLayout. A missing id leaves
     * its field null.
     */
    public static DialogVariableBinding bind(View root) {
        return new DialogVariableBinding((FrameLayout) root,
                ViewBindings.findChildViewById(root, R.id.tool_bar),
                ViewBindings.findChildViewById(root, R.id.tv_comment),
                ViewBindings.findChildViewById(root, R.id.tv_variable));
    }
}
