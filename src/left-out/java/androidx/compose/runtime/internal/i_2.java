/*
 * Captures seven objects and an int of changed flags. When invoked with a Composer and an Integer,
 * it dispatches on kind: kind 0 forwards everything to ComposableLambdaImpl.c and returns its
 * result. Kinds 1 to 3 and every other value each call a different app composable and return
 * a0_2.a. Each field's meaning depends on the kind, so a constructor call must store values in the
 * slots its branch reads.
 */
package androidx.compose.runtime.internal;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ImageBitmap;

import io.legado.app.ui.book.readRecord.components.HeatmapCalendarComponents;
import io.legado.app.ui.book.readRecord.components.ReadRecordData;
import io.legado.app.ui.book.source.check.CheckSourceScreenKt;
import io.legado.app.ui.book.source.check.CheckStatus;
import io.legado.app.ui.file.FileManageScreenKt;

import j$.time.LocalDate;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.Set;

import wc.a0_2;

public final class i_2 implements jd.n_2 {
    public final Object e;
    public final Object b;
    public final Object c;
    public final Object g_2;
    public final Object i;
    public final Object r;
    public final Object u;
    /**
     * Changed flags from construction. The app branches pass d with bit 0 set through
     * updateChangedFlags.
     */
    public final int d;
    // Selects which wrapped lambda body invoke runs.
    public final int a;

    /**
     * Takes the value for e first. For kind 0 that is the ComposableLambdaImpl being invoked; for
     * kinds 2, 3 and 4 it is the List passed first to the composable.
     */
    public i_2(Object v3, Object v1, Object v2, Object v4, Object v5, Object v6, Object v7, int v8, int kind) {
        this.a = kind;
        this.e = v3;
        this.b = v1;
        this.c = v2;
        this.g_2 = v4;
        this.i = v5;
        this.r = v6;
        this.u = v7;
        this.d = v8;
    }

    /**
     * Fixes kind 1 and puts the record data in e while the two maps go to b and c, matching the
     * positions the HeatmapCalendar branch reads.
     */
    public i_2(Map v1, Map v2, ReadRecordData v3, LocalDate v4, jd.k v5, jd.k v6, jd.a_2 v7, int v8) {
        this.a = 1;
        this.b = v1;
        this.c = v2;
        this.e = v3;
        this.g_2 = v4;
        this.i = v5;
        this.r = v6;
        this.u = v7;
        this.d = v8;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Object ret;
        switch (a) {
            case 0:
                ret = ComposableLambdaImpl.c((ComposableLambdaImpl) e, b, c, g_2, i, r, u, d, (Composer) arg1, (Integer) arg2);
                break;
            case 1:
                HeatmapCalendarComponents.HeatmapCalendar((Map) b, (Map) c, (ReadRecordData) e, (LocalDate) g_2, (jd.k) i, (jd.k) r, (jd.a_2) u, (Composer) arg1, RecomposeScopeImplKt.updateChangedFlags(d | 1));
                ret = a0_2.a;
                break;
            case 2:
                CheckSourceScreenKt.SourceSelectList((List) e, (Set) b, (jd.a_2) c, (jd.k) g_2, (jd.a_2) i, (jd.a_2) r, (jd.a_2) u, (Composer) arg1, RecomposeScopeImplKt.updateChangedFlags(d | 1));
                ret = a0_2.a;
                break;
            case 3:
                // Kind 3 expects a Modifier in u, unlike kinds 1 and 2, which treat u as a jd.a_2.
                CheckSourceScreenKt.CheckResultList((List) e, (CheckStatus) b, (jd.k) c, (jd.k) g_2, (jd.k) i, (jd.k) r, (Modifier) u, (Composer) arg1, RecomposeScopeImplKt.updateChangedFlags(d | 1));
                ret = a0_2.a;
                break;
            // Kind 4 and any unmatched kind reach FileList. It needs a File in b and an
            // ImageBitmap in each of c, g_2 and i.
            default:
                FileManageScreenKt.FileList((List) e, (File) b, (ImageBitmap) c, (ImageBitmap) g_2, (ImageBitmap) i, (jd.k) r, (jd.k) u, (Composer) arg1, RecomposeScopeImplKt.updateChangedFlags(d | 1));
                ret = a0_2.a;
                break;
        }
        return ret;
    }
}
