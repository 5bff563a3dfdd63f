/*
 * Holds a NestedScrollView root and a CodeView. The binding is built by calling the constructor
 * directly, since no inflate or bind method is declared here.
 */
package io.legado.app.databinding;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import io.legado.app.ui.widget.code.CodeView;
import io.legado.app.ui.widget.text.TextInputLayout;

public final class DialogEditCodeBinding implements ViewBinding {
    public final CodeView codeView;
    public final NestedScrollView rootView;

    /**
     * The caller supplies views it has already found. getRoot later returns the scroll view.
     */
    public DialogEditCodeBinding(NestedScrollView nestedScrollView, CodeView codeView2, TextInputLayout textInputLayout) {
        this.rootView = nestedScrollView;
        this.codeView = codeView2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
