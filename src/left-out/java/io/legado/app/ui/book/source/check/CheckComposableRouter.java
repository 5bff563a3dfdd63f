/*
 * Replays one of six two-string row composables from several screens, chosen by an integer kind,
 * so that a label-and-value row can be redrawn with its saved text. The constructor stores the two
 * strings, the saved changed flags and the kind. invoke casts its first argument to a Composer and
 * forwards the strings, in the same order, to the chosen function.
 */
package io.legado.app.ui.book.source.check;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import functions.n_2;

import wc.a0_2;

public final class CheckComposableRouter implements n_2 {
    public final int kind;
    public final String first;
    public final String second;
    public final int changedFlags;

    /**
     * kind is the last constructor parameter even though it is the first field.
     */
    public CheckComposableRouter(String first, String second, int changedFlags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // 0 picks LabelValueRow, and 1 to 4 pick the debug, log-detail, log-item and
        // selectable-text rows. Any other value, negative ones included, falls to
        // UrlRecordScreenKt.DetailRow. Each branch sets bit 0 on the saved flags before
        // updateChangedFlags.
        switch (kind) {
            case 0:
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                CheckComposableFunctions.LabelValueRow(this.first, this.second, composer, iUpdateChangedFlags);
                return a0_2.a;
            case 1:
                int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                io.legado.app.ui.debug.DebugComponents.InfoRow(this.first, this.second, composer, iUpdateChangedFlags2);
                return a0_2.a;
            case 2:
                int iUpdateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                io.legado.app.ui.debuglog.components.LogDetailComponents.DetailRow(this.first, this.second, composer, iUpdateChangedFlags3);
                return a0_2.a;
            case 3:
                int iUpdateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                io.legado.app.ui.debuglog.components.LogItemComponents.InfoRow(this.first, this.second, composer, iUpdateChangedFlags4);
                return a0_2.a;
            case 4:
                int iUpdateChangedFlags5 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                io.legado.app.ui.urlRecord.UrlRecordScreenKt.SelectableText(this.first, this.second, composer, iUpdateChangedFlags5);
                return a0_2.a;
            default:
                int iUpdateChangedFlags6 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                io.legado.app.ui.urlRecord.UrlRecordScreenKt.DetailRow(this.first, this.second, composer, iUpdateChangedFlags6);
                return a0_2.a;
        }
    }
}
