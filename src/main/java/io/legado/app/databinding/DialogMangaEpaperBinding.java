/*
 * Holds a NestedScrollView root and a DetailSeekBar, both set once in the constructor, and getRoot
 * returns the scroll view.
 */
package io.legado.app.databinding;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import io.legado.app.ui.widget.DetailSeekBar;

public final class DialogMangaEpaperBinding implements ViewBinding {
    public final NestedScrollView rootView;
    public final DetailSeekBar seekBar;

    /**
     * No factory method is declared, so callers pass in views they have already found.
     */
    public DialogMangaEpaperBinding(NestedScrollView nestedScrollView, DetailSeekBar detailSeekBar) {
        this.rootView = nestedScrollView;
        this.seekBar = detailSeekBar;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
