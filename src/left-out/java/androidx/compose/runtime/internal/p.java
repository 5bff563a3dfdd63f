/*
 * Holds twelve object slots and two ints, and through its two-argument invoke forwards either to
 * ComposableLambdaImpl.r or to CheckSourceContent, chosen by a. Selector 0 passes eleven slots,
 * both ints, the Composer and the caller's Integer unchanged, and returns r's result. Any other
 * selector casts all twelve slots to the content function's parameter types, drops the caller's
 * Integer and returns a0_2.a.
 */
package androidx.compose.runtime.internal;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import io.legado.app.ui.book.source.check.CheckProgress;
import io.legado.app.ui.book.source.check.CheckResult;
import io.legado.app.ui.book.source.check.CheckSourceItem;
import io.legado.app.ui.book.source.check.CheckSourceScreenKt;

import java.util.List;

import wc.a0_2;

public final class p implements jd.n_2 {
    /**
     * Untyped slots whose runtime types must match the target a selects, since each case casts
     * them again on every invoke.
     */
    public final Object d;
    public final Object e;
    public final Object g;
    public final Object i;
    public final Object r;
    public final Object u;
    public final Object v;
    public final Object w;
    public final Object x;
    public final Object y;
    public final Object z;
    public final Object A;
    /**
     * Two separate int values carried together. In the default case only b gets its low bit set
     * before updateChangedFlags; case 0 passes both on raw.
     */
    public final int b;
    public final int c;
    // Selects which call invoke forwards to
    public final int a;

    @Override
    public final Object invoke(Object paramArg1, Object paramArg2) {
        switch (a) {
            case 0: {
                ComposableLambdaImpl instance = (ComposableLambdaImpl) d;
                Composer composer = (Composer) paramArg1;
                int flags = ((Integer) paramArg2).intValue();
                // d is the instance itself, so the eleven slots e through A become r's arguments,
                // followed by b, c, the Composer and the caller's flags.
                return ComposableLambdaImpl.r(instance, e, g, i, r, u, v, w, x, y, z, A, b, c, composer, flags);
            }
            // Any selector other than 0 lands here.
            default: {
                ColumnScope scope = (ColumnScope) d;
                CheckProgress progress = (CheckProgress) e;
                String progressText = (String) g;
                CheckSourceItem bookSource = (CheckSourceItem) i;
                CheckResult checkResult = (CheckResult) r;
                List checkKeywords = (List) u;
                jd.a_2 factory1 = (jd.a_2) v;
                jd.k onViewLog = (jd.k) w;
                jd.k onCopy = (jd.k) x;
                jd.k onSearch = (jd.k) y;
                jd.k onOpenUrl = (jd.k) z;
                jd.k onToggleDetails = (jd.k) A;
                Composer composer = (Composer) paramArg1;
                ((Integer) paramArg2).intValue();
                // The Integer argument is unboxed only so its cast runs, and its value is ignored.
                // b is ORed with 1 before updateChangedFlags while c is passed as is, so b = 2 and
                // c = 2 go in as 3 and 2.
                CheckSourceScreenKt.CheckSourceContent(
                    scope,
                    progress,
                    progressText,
                    bookSource,
                    checkResult,
                    checkKeywords,
                    factory1,
                    onViewLog,
                    onCopy,
                    onSearch,
                    onOpenUrl,
                    onToggleDetails,
                    composer,
                    RecomposeScopeImplKt.updateChangedFlags(b | 1),
                    RecomposeScopeImplKt.updateChangedFlags(c)
                );
                return a0_2.a;
            }
        }
    }

    /**
     * Assigns each slot in order with no validation; the selector comes last, after the two ints.
     */
    public p(Object slot1, Object slot2, Object slot3, Object slot4, Object slot5, Object slot6, Object slot7, Object slot8, Object slot9, Object slot10, Object slot11, Object slot12, int changedFlags, int otherChangedFlags, int selector) {
        this.a = selector;
        this.d = slot1;
        this.e = slot2;
        this.g = slot3;
        this.i = slot4;
        this.r = slot5;
        this.u = slot6;
        this.v = slot7;
        this.w = slot8;
        this.x = slot9;
        this.y = slot10;
        this.z = slot11;
        this.A = slot12;
        this.b = changedFlags;
        this.c = otherChangedFlags;
    }
}
