/*
 * A two-argument callback that reruns one composable with a captured content lambda b and a
 * changed-flag value c, taking the Composer from its first argument. The int a, set once at
 * construction, selects among eleven targets. Modes 0 and 1 go to ReportDrawnKt helpers that
 * receive the caller's Integer and return their own result. Modes 2 to 9 and the default call
 * screen or section composables and return a0_2.a.
 */
package androidx.activity.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import io.legado.app.ui.book.read.ReadBookComposables;
import io.legado.app.ui.book.readRecord.components.HeatmapCalendarComponents;
import io.legado.app.ui.debug.DebugToolsScreenKt;
import io.legado.app.ui.debug.DetailRowRecompose;
import io.legado.app.ui.debug.EncodeTypes;
import io.legado.app.ui.debug.PingTestScreenKt;
import io.legado.app.ui.debug.TimestampFormats;
import io.legado.app.ui.debug.UserAgentList;

import functions.n_2;

import wc.a0_2;

public final class h implements n_2 {
    public final int a;
    public final jd.a_2 b;
    public final int c;

    /**
     * The first int becomes the changed flags c and the second selects the branch, so argument
     * order matters when constructing.
     */
    public h(int i, int i2, jd.a_2 composable) {
        this.a = i2;
        this.b = composable;
        this.c = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        switch (this.a) {
            case 0:
                // Only modes 0 and 1 forward the second invoke argument; the other branches ignore
                // it and derive their flags from c instead.
                return ReportDrawnKt.c(this.b, this.c, composer, (Integer) obj2);
            case 1:
                return ReportDrawnKt.d(this.b, this.c, composer, (Integer) obj2);
            case 2:
                // OR-ing in 1 sets bit 0, Compose's force-recompose bit, before updateChangedFlags
                // remaps the flags for the callee. For example, c = 4 becomes 5, while c = 5 stays
                // 5.
                int changed = this.c | 1;
                int ic = RecomposeScopeImplKt.updateChangedFlags(changed);
                ReadBookComposables.contentSection(this.b, composer, ic);
                return a0_2.a;
            case 3:
                int changed2 = this.c | 1;
                int ic2 = RecomposeScopeImplKt.updateChangedFlags(changed2);
                ReadBookComposables.headerSection(this.b, composer, ic2);
                return a0_2.a;
            case 4:
                int changed3 = this.c | 1;
                int ic3 = RecomposeScopeImplKt.updateChangedFlags(changed3);
                HeatmapCalendarComponents.HeatmapCalendarEndAction(this.b, composer, ic3);
                return a0_2.a;
            case 5:
                int changed4 = this.c | 1;
                int ic4 = RecomposeScopeImplKt.updateChangedFlags(changed4);
                DetailRowRecompose.recompose(this.b, composer, ic4);
                return a0_2.a;
            case 6:
                int changed5 = this.c | 1;
                int ic5 = RecomposeScopeImplKt.updateChangedFlags(changed5);
                DebugToolsScreenKt.DebugToolsScreen(this.b, composer, ic5);
                return a0_2.a;
            case 7:
                int changed6 = this.c | 1;
                int ic6 = RecomposeScopeImplKt.updateChangedFlags(changed6);
                EncodeTypes.encodeToolsScreen(this.b, composer, ic6);
                return a0_2.a;
            case 8:
                int changed7 = this.c | 1;
                int ic7 = RecomposeScopeImplKt.updateChangedFlags(changed7);
                UserAgentList.userAgentScreen(this.b, composer, ic7);
                return a0_2.a;
            case 9:
                int changed8 = this.c | 1;
                int ic8 = RecomposeScopeImplKt.updateChangedFlags(changed8);
                PingTestScreenKt.pingTestScreen(this.b, composer, ic8);
                return a0_2.a;
            // Any a of 10 or above, or below 0, lands here and shows
            // TimestampFormats.timestampScreen.
            default:
                int changed9 = this.c | 1;
                int ic9 = RecomposeScopeImplKt.updateChangedFlags(changed9);
                TimestampFormats.timestampScreen(this.b, composer, ic9);
                return a0_2.a;
        }
    }
}
