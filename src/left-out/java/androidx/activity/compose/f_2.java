/*
 * A one-argument callback. Mode 0 casts its argument to jd.a_2 and passes it to
 * ReportDrawnComposition.a; other modes cast it to CompositionLocalAccessorScope and pass it to
 * LocalActivityKt.a.
 */
package androidx.activity.compose;

import androidx.compose.runtime.CompositionLocalAccessorScope;

public final class f_2 implements jd.k {
    public final int a;

    public f_2(int i) {
        this.a = i;
    }

    @Override
    public final Object invoke(Object obj) {
        return switch (this.a) {
            case 0 -> ReportDrawnComposition.a((jd.a_2) obj);
            default -> LocalActivityKt.a((CompositionLocalAccessorScope) obj);
        };
    }
}
