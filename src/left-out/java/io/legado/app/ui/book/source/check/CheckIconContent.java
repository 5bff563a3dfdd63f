/*
 * Replays an icon-with-text statistic composable with its saved icon, title, description, tint and
 * changed flags, and picks the target by kind. The caller builds it once with those values and
 * invokes it with a Composer whenever the entry must be redrawn.
 */
package io.legado.app.ui.book.source.check;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.vector.ImageVector;

import functions.n_2;

import wc.a0_2;

public final class CheckIconContent implements n_2 {
    public final int kind;
    public final ImageVector icon;
    public final String title;
    public final String description;
    public final long tint;
    public final int changedFlags;

    /**
     * As in the other replay classes here, kind comes last in the parameter list. tint is kept as
     * a raw long and forwarded unchanged.
     */
    public CheckIconContent(ImageVector imageVector, String title, String description, long tint, int changedFlags, int kind) {
        this.kind = kind;
        this.icon = imageVector;
        this.title = title;
        this.description = description;
        this.tint = tint;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only 0 reaches CheckComposableFunctions.StatItem; every other kind draws
        // PingTestScreenKt.statChip with the same arguments.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                CheckComposableFunctions.StatItem(this.icon, this.title, this.description, this.tint, composer, iUpdateChangedFlags);
                return a0_2.a;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                io.legado.app.ui.debug.PingTestScreenKt.statChip(this.icon, this.title, this.description, this.tint, composer2, iUpdateChangedFlags2);
                return a0_2.a;
        }
    }
}
