/*
 * Captures eight objects and an int of changed flags. When invoked with a Composer and an Integer,
 * kind 0 forwards everything to ComposableLambdaImpl.q and returns its result. Any other kind
 * calls CheckProgressPanel with the captured values and returns a0_2.a.
 */
package androidx.compose.runtime.internal;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import io.legado.app.ui.book.source.check.CheckProgress;
import io.legado.app.ui.book.source.check.CheckSourceScreenKt;
import io.legado.app.ui.book.source.check.CheckStatus;

import wc.a0_2;

public final class g implements jd.n_2 {
    public final Object e;
    public final Object i;
    public final Object d;
    public final Object g;
    public final Object r;
    public final Object u;
    /**
     * Changed flags from construction. Only the CheckProgressPanel branch alters them, by setting
     * bit 0 before calling updateChangedFlags.
     */
    public final int b;
    public final Object v;
    public final Object c;
    // Selects which wrapped lambda body invoke runs.
    public final int a;

    public g(Object v1, Object v2, Object v3, Object v4, Object v5, Object v6, Object v7, Object v8, int v9, int kind) {
        this.a = kind;
        this.c = v1;
        this.d = v2;
        this.e = v3;
        this.g = v4;
        this.i = v5;
        this.r = v6;
        this.u = v7;
        this.v = v8;
        this.b = v9;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Object ret;
        switch (a) {
            case 0:
                ret = ComposableLambdaImpl.q((ComposableLambdaImpl) c, d, e, g, i, r, u, v, b, (Composer) arg1, (Integer) arg2);
                break;
            // Any kind except 0 lands here. The third captured value must be a String and the last
            // five must be jd.a_2, or the casts throw.
            default:
                CheckSourceScreenKt.CheckProgressPanel((CheckStatus) c, (CheckProgress) d, (String) e, (jd.a_2) g, (jd.a_2) i, (jd.a_2) r, (jd.a_2) u, (jd.a_2) v, (Composer) arg1, RecomposeScopeImplKt.updateChangedFlags(b | 1));
                ret = a0_2.a;
                break;
        }
        return ret;
    }
}
