/*
 * A two-argument callback that takes a Composer and an Integer and reruns one of three composables
 * with the values captured at construction. Mode 0 forwards to BackHandlerKt.a and mode 1 to
 * PredictiveBackHandlerKt.b; any other mode renders RegexTestScreenKt.OptionRow.
 */
package androidx.activity.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import io.legado.app.ui.debug.RegexTestScreenKt;

import functions.n_2;

import wc.a0_2;

public final class d implements n_2 {
    public final int a;
    public final boolean b;
    public final Object e;
    public final int c;
    public final int d;

    /**
     * The last int selects the branch, and i and i2 are kept as c and d.
     */
    public d(boolean z, Object obj, int i, int i2, int i3) {
        this.a = i3;
        this.b = z;
        this.e = obj;
        this.c = i;
        this.d = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer;
        int i;
        switch (this.a) {
            case 0:
                composer = (Composer) obj;
                i = (Integer) obj2;
                return BackHandlerKt.a(this.b, (jd.a_2) this.e, this.c, this.d, composer, i);
            case 1:
                composer = (Composer) obj;
                i = (Integer) obj2;
                return PredictiveBackHandlerKt.b(this.b, (n_2) this.e, this.c, this.d, composer, i);
            default:
                String text = (String) this.e;
                // d is OR-ed with 1 before updateChangedFlags, so d = 6 is passed on as 7; this
                // branch ignores the Integer argument.
                RegexTestScreenKt.OptionRow(this.b, text, this.c, (Composer) obj,
                        RecomposeScopeImplKt.updateChangedFlags(this.d | 1));
                return a0_2.a;
        }
    }
}
