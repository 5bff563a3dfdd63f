/*
 * Holds five captured objects and an int of changed flags. When invoked with a Composer and an
 * Integer, it forwards them to one of four calls chosen by the kind value a. Kind 0 hands
 * everything, including the Integer, to ComposableLambdaImpl.n and returns that result. Kind 1,
 * kind 2 and every other value call an app composable with the Composer and adjusted flags, then
 * return a0_2.a.
 */
package androidx.compose.runtime.internal;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import cacheview.CacheInfoItemKt;

import io.legado.app.ui.book.readRecord.components.HeatmapCalendarComponents;
import io.legado.app.ui.book.readRecord.components.ReadRecordData;
import io.legado.app.ui.book.source.check.CheckSourceScreenKt;
import io.legado.app.ui.book.source.check.CheckSummary;
import io.legado.app.ui.book.storage.CacheInfo;

import j$.time.LocalDate;

import java.util.Map;

import wc.a0_2;

public final class f_2 implements jd.n_2 {
    public final Object d;
    public final Object g_2;
    public final Object e;
    public final Object i;
    public final Object c;
    /**
     * Changed flags captured at construction. The app branches OR in bit 0 and pass the result
     * through updateChangedFlags instead of using the Integer given to invoke.
     */
    public final int b;
    // Selects which wrapped lambda body invoke runs.
    public final int a;

    /**
     * Fixes kind 2 and stores the maps in d and e and the record data in c, the slots the kind 2
     * branch reads. The parameter order therefore differs from the order of the call's arguments.
     */
    public f_2(Map v2, Map v3, ReadRecordData v1, LocalDate v4, jd.k v5, int v6) {
        this.a = 2;
        this.d = v2;
        this.e = v3;
        this.c = v1;
        this.g_2 = v4;
        this.i = v5;
        this.b = v6;
    }

    /**
     * General constructor. The caller picks the kind, and the captured values must match the casts
     * of the branch that kind selects, or invoke throws ClassCastException.
     */
    public f_2(Object v1, Object v2, Object v3, Object v4, Object v5, int v6, int kind) {
        this.a = kind;
        this.c = v1;
        this.d = v2;
        this.e = v3;
        this.g_2 = v4;
        this.i = v5;
        this.b = v6;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Object ret;
        switch (a) {
            case 0:
                ret = ComposableLambdaImpl.n((ComposableLambdaImpl) c, d, e, g_2, i, b, (Composer) arg1, (Integer) arg2);
                break;
            case 1:
                CacheInfoItemKt.CacheInfoItem((CacheInfo) c, (jd.a_2) d, (jd.a_2) e, (jd.k) g_2, (jd.k) i, (Composer) arg1, RecomposeScopeImplKt.updateChangedFlags(b | 1));
                ret = a0_2.a;
                break;
            case 2:
                HeatmapCalendarComponents.HeatmapMonthGrid((Map) d, (Map) e, (ReadRecordData) c, (LocalDate) g_2, (jd.k) i, (Composer) arg1, RecomposeScopeImplKt.updateChangedFlags(b | 1));
                ret = a0_2.a;
                break;
            // Reached for kind 3 and for any value not matched above, so an unexpected kind still
            // runs CheckSummaryBar, with all four callbacks cast to jd.a_2.
            default:
                CheckSourceScreenKt.CheckSummaryBar((CheckSummary) c, (jd.a_2) d, (jd.a_2) e, (jd.a_2) g_2, (jd.a_2) i, (Composer) arg1, RecomposeScopeImplKt.updateChangedFlags(b | 1));
                ret = a0_2.a;
                break;
        }
        return ret;
    }
}
