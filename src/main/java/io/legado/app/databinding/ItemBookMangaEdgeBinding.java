/*
 * Holds a FrameLayout root and one TextView, both set by the constructor. No inflate or bind
 * method is declared, so callers pass in views they found themselves.
 */
package io.legado.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ItemBookMangaEdgeBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final TextView textView;

    public ItemBookMangaEdgeBinding(FrameLayout frameLayout, TextView textView2) {
        this.rootView = frameLayout;
        this.textView = textView2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
