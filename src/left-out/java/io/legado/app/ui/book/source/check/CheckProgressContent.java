/*
 * Replays CheckComposableFunctions.CheckResultItem for one check result, keeping the result, a
 * timeout in milliseconds, four callbacks and the saved changed flags from construction. Invoking
 * it with a Composer redraws that item with exactly those values.
 */
package io.legado.app.ui.book.source.check;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import functions.a_2;
import functions.n_2;

import wc.a0_2;

public final class CheckProgressContent implements n_2 {
    public final CheckResult source;
    public final long timeoutMillis;
    public final a_2 onStart;
    public final a_2 onStop;
    public final a_2 onRetry;
    public final a_2 onClear;
    public final int changedFlags;

    public CheckProgressContent(CheckResult checkResult, long timeoutMillis, a_2 onStart, a_2 onStop, a_2 onRetry, a_2 onClear, int changedFlags) {
        this.source = checkResult;
        this.timeoutMillis = timeoutMillis;
        this.onStart = onStart;
        this.onStop = onStop;
        this.onRetry = onRetry;
        this.onClear = onClear;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The Integer argument is only unboxed and discarded, so a null there throws. The saved
        // flags get bit 0 set before updateChangedFlags.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        CheckComposableFunctions.CheckResultItem(this.source, this.timeoutMillis, this.onStart, this.onStop, this.onRetry, this.onClear, composer, iUpdateChangedFlags);
        return a0_2.a;
    }
}
