package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.legado.app.R;

/**
 * Binding of dialog_text_view: a title bar over a scrolling text.
 */
public final class DialogTextViewBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Toolbar toolBar;
    public final TextView textView;

    private DialogTextViewBinding(LinearLayout rootView, Toolbar toolBar, TextView textView) {
        this.rootView = rootView;
        this.toolBar = toolBar;
        this.textView = textView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogTextViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_text_view, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static DialogTextViewBinding bind(View root) {
        return new DialogTextViewBinding((LinearLayout) root,
                ViewBindings.findChildViewById(root, R.id.tool_bar),
                ViewBindings.findChildViewById(root, R.id.text_view));
    }
}
