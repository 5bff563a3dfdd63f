package io.legado.app.databinding;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import io.legado.app.ui.widget.DetailSeekBar;

/**
 * Binding of dialog_audio_skip_credits: the seek bars that set how much of an audio chapter's opening and closing credits to skip.
 */
public final class DialogAudioSkipCreditsBinding implements ViewBinding {
    private final NestedScrollView rootView;
    public final DetailSeekBar closeCredits;
    public final DetailSeekBar openCredits;

    /**
     * The closing credits bar comes before the opening one. Both are DetailSeekBar, so swapping
     * the arguments still compiles and wires each bar to the other's field.
     */
    public DialogAudioSkipCreditsBinding(NestedScrollView rootView, DetailSeekBar closeCredits,
                                         DetailSeekBar openCredits) {
        this.rootView = rootView;
        this.closeCredits = closeCredits;
        this.openCredits = openCredits;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }
}
