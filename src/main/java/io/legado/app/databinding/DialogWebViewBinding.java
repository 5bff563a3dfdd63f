/*
 * Gives typed access to the views of the dialog_web_view layout. inflate builds the tree and
 * passes it to bind. bind casts the root to LinearLayout and looks up the three children by id,
 * and the constructor only stores what it is given.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.legado.app.R;

/**
 * Binding of dialog_web_view: a title over a web page and the frame that takes the page full screen.
 */
public final class DialogWebViewBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final FrameLayout customWebView;
    public final TextView tvTitle;
    public final FrameLayout webViewContainer;

    public DialogWebViewBinding(LinearLayout rootView, FrameLayout customWebView, TextView tvTitle, FrameLayout webViewContainer) {
        this.rootView = rootView;
        this.customWebView = customWebView;
        this.tvTitle = tvTitle;
        this.webViewContainer = webViewContainer;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogWebViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets parent supply the root's layout params. The
        // view is added to parent only on request, so attachToParent set to true needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.dialog_web_view, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static DialogWebViewBinding bind(View root) {
        return new DialogWebViewBinding((LinearLayout) root,
                ViewBindings.findChildViewById(root, R.id.custom_web_view),
                ViewBindings.findChildViewById(root, R.id.tv_title),
                ViewBindings.findChildViewById(root, R.id.web_view_container));
    }
}
