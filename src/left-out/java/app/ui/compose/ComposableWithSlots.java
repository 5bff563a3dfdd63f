/*
 * Packs a title and two ComposeNodeFactory slots into a two-argument function that takes a
 * Composer and a changed mask, so one render call can be replayed later with the same inputs. A
 * kind of 0 selects TitledActions.render, and any other kind selects FileManageScreenKt.render.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import core.EmptyResult;
import functions.ComposeNodeFactory;
import functions.TwoArgFunction;
import io.legado.app.ui.file.FileManageScreenKt;
import widgets.TitledActions;

public final class ComposableWithSlots implements TwoArgFunction {
    public final int kind;
    public final String title;
    public final ComposeNodeFactory slotA;
    public final ComposeNodeFactory slotB;
    public final int changedFlags;

    public ComposableWithSlots(String title, ComposeNodeFactory slotA, ComposeNodeFactory slotB, int changedFlags, int kind) {
        this.kind = kind;
        this.title = title;
        this.slotA = slotA;
        this.slotB = slotB;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The caller's changed argument is unboxed and then dropped, so only the stored
        // changedFlags reach the render call.
        switch (kind) {
            case 0:

        // changedFlags is ORed with 1 before updateChangedFlags, so each replay passes the stored
        // mask with its lowest bit set. Both branches return EmptyResult.INSTANCE.
        TitledActions.render(this.title, this.slotA, this.slotB, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
    
        return EmptyResult.INSTANCE;
            default:
                FileManageScreenKt.render(this.title, this.slotA, this.slotB, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
    
        return EmptyResult.INSTANCE;
        }
    
    }
}
