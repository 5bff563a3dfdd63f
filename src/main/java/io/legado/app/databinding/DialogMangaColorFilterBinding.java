/*
 * Holds the manga colour filter dialog's five DetailSeekBar controls under a scrolling root. The
 * caller passes in every control, because nothing here looks them up.
 */
package io.legado.app.databinding;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import io.legado.app.ui.widget.DetailSeekBar;

/**
 * Binding of dialog_manga_color_filter: the manga colour filter's alpha, blue, brightness, green and red seek bars.
 */
public final class DialogMangaColorFilterBinding implements ViewBinding {
    private final NestedScrollView rootView;
    public final DetailSeekBar dsbA;
    public final DetailSeekBar dsbB;
    public final DetailSeekBar dsbBrightness;
    public final DetailSeekBar dsbG;
    public final DetailSeekBar dsbR;

    /**
     * All five bars share one type, so only argument order links each to its field: dsbA, dsbB,
     * dsbBrightness, dsbG, dsbR. A swap compiles without error.
     */
    public DialogMangaColorFilterBinding(NestedScrollView rootView, DetailSeekBar dsbA, DetailSeekBar dsbB,
                                         DetailSeekBar dsbBrightness, DetailSeekBar dsbG,
                                         DetailSeekBar dsbR) {
        this.rootView = rootView;
        this.dsbA = dsbA;
        this.dsbB = dsbB;
        this.dsbBrightness = dsbBrightness;
        this.dsbG = dsbG;
        this.dsbR = dsbR;
    }

    /**
     * Narrows the root type to NestedScrollView.
     */
    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }
}
