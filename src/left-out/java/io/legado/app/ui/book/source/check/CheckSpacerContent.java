/*
 * Replays CheckComposableFunctions.PaddedSpacer with a saved padding, modifier and changed flags
 * each time it is invoked with a Composer.
 */
package io.legado.app.ui.book.source.check;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import functions.n_2;

import wc.a0_2;

public final class CheckSpacerContent implements n_2 {
    public final float padding;
    public final Modifier modifier;
    public final int changedFlags;

    public CheckSpacerContent(float padding, Modifier modifier, int changedFlags) {
        this.padding = padding;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The Integer argument is type-checked and ignored. The spacer receives the saved flags
        // with bit 0 set, after updateChangedFlags.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        CheckComposableFunctions.PaddedSpacer(this.padding, this.modifier, composer, iUpdateChangedFlags);
        return a0_2.a;
    }
}
