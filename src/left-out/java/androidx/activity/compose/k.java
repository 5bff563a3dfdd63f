/*
 * A two-argument callback holding a jd.k content lambda b and an int c. Mode 0 passes them with
 * the Composer and Integer to ReportDrawnKt.g; any other mode passes them to ReportDrawnKt.b. The
 * constructor's second int is the mode.
 */
package androidx.activity.compose;

import androidx.compose.runtime.Composer;

import functions.n_2;

public final class k implements n_2 {
    public final int a;
    public final jd.k b;
    public final int c;

    public k(int i, int i2, jd.k content) {
        this.a = i2;
        this.b = content;
        this.c = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return switch (this.a) {
            case 0 -> ReportDrawnKt.g(this.b, this.c, (Composer) obj, (Integer) obj2);
            default -> ReportDrawnKt.b(this.b, this.c, (Composer) obj, (Integer) obj2);
        };
    }
}
