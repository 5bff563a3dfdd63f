/*
 * Stores a flags value, a long argument and a changed mask so a Composer-taking function can redo
 * one render call. The constructor used decides the target, and the two constructors differ only
 * in parameter order.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import core.EmptyResult;
import functions.TwoArgFunction;
import io.legado.app.ui.book.cacheSelector.CacheSelectorComponents;

public final class ComposableWrapper implements TwoArgFunction {
    public final int kind;
    public final int changedFlags;
    public final int flags;
    public final long argument;

    /**
     * The (int, long, int) order sets kind 1, which sends invoke to
     * CacheSelectorComponents.render.
     */
    public ComposableWrapper(int flags, long argument, int changedFlags) {
        this.kind = 1;
        this.flags = flags;
        this.argument = argument;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
    // The changed argument given to invoke is ignored in both branches. The stored changedFlags
    // with its lowest bit forced is passed on instead.
    switch (kind) {
        case 0:
                ClickListener.render(this.flags, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags|1), this.argument, composer);
                return EmptyResult.INSTANCE;
        default:
                CacheSelectorComponents.render(this.flags, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags|1), this.argument, composer);
                return EmptyResult.INSTANCE;
    }
    }


    /**
     * The (long, int, int) order sets kind 0, which sends invoke to ClickListener.render.
     */
    public ComposableWrapper(long argument, int flags, int changedFlags) {
        this.kind = 0;
        this.argument = argument;
        this.flags = flags;
        this.changedFlags = changedFlags;
    }
}
