/*
 * A two-argument callback that draws one piece of UI from a Composer and the caller's changed-flag
 * Integer, using one captured int b. Mode 0 forwards to ReportDrawnKt.a. Modes 1, 2, 4 and 5 rerun
 * fixed composables with b as their changed flags. Modes 3, 6 and the default render a Text
 * inline, skipping it when Compose reports nothing changed and wrapping it in trace events while a
 * trace runs.
 */
package androidx.activity.compose;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.res.StringResources_androidKt;

import io.legado.app.ui.book.readRecord.components.HeatmapCalendarComponents;
import io.legado.app.ui.book.source.check.CheckComposableFunctions;
import io.legado.app.ui.debuglog.DebugLogScreenKt;
import io.legado.app.ui.file.FileManageScreenKt;

import text.StringFormatter;

import functions.n_2;

import wc.a0_2;

public final class j_2 implements n_2 {
    public final int a;
    public final int b;

    /**
     * The first int is stored as b and the second as the mode a. b serves as changed flags in some
     * branches, as a string resource id in mode 3, and as a day count in mode 6 and the default.
     */
    public j_2(int i, int i2) {
        this.a = i2;
        this.b = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        switch (this.a) {
            case 0:
                return ReportDrawnKt.a(this.b, composer, (Integer) obj2);
            case 1:
                // Bit 0 is forced on before remapping, so b = 0 is passed on as
                // updateChangedFlags(1).
                int changed = this.b | 1;
                int ic = RecomposeScopeImplKt.updateChangedFlags(changed);
                HeatmapCalendarComponents.HeatmapLegend(composer, ic);
                return a0_2.a;
            case 2:
                int changed2 = this.b | 1;
                CheckComposableFunctions.checkContent(composer, RecomposeScopeImplKt.updateChangedFlags(changed2));
                return a0_2.a;
            case 3:
                Integer integer3 = (Integer) obj2;
                // The body runs when the low two bits are not 2 (a parameter changed) or when the
                // composer may not skip. For example, an Integer of 3 always executes, while 2 can
                // skip.
                if (composer.shouldExecute((integer3 & 3) != 2, integer3 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(862676042, integer3, -1, "io.legado.app.ui.debug.HttpDebugScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (HttpDebugScreen.kt:402)");
                    }
                    // b is resolved as a string resource id in the current composition and shown
                    // with Text's default styling.
                    TextKt.Text__4IGK_g(StringResources_androidKt.stringResource(this.b, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                        break;
                    }
                } else {
                    // When skipping, the group is jumped over so the Text emitted earlier stays as
                    // it was.
                    composer.skipToGroupEnd();
                    break;
                }
                break;
            case 4:
                int changed3 = this.b | 1;
                DebugLogScreenKt.LoadingIndicator(composer, RecomposeScopeImplKt.updateChangedFlags(changed3));
                return a0_2.a;
            case 5:
                int changed4 = this.b | 1;
                FileManageScreenKt.fileManageScreen(composer, RecomposeScopeImplKt.updateChangedFlags(changed4));
                return a0_2.a;
            case 6:
                Integer integer6 = (Integer) obj2;
                if (composer.shouldExecute((integer6 & 3) != 2, integer6 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(108177142, integer6, -1, "io.legado.app.ui.urlRecord.UrlRecordScreen.<anonymous> (UrlRecordScreen.kt:97)");
                    }
                    int i = this.b;
                    // b = 0 shows one fixed text. Any other b, such as 7, is passed to
                    // StringFormatter.formatCount together with a fixed prefix and suffix.
                    TextKt.Text__4IGK_g(i == 0 ? "清除所有记录" : StringFormatter.formatCount(i, "清除", "天前的记录"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                        break;
                    }
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
                break;
            default:
                Integer integer7 = (Integer) obj2;
                if (composer.shouldExecute((integer7 & 3) != 2, integer7 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(143001079, integer7, -1, "io.legado.app.ui.urlRecord.UrlRecordScreen.<anonymous> (UrlRecordScreen.kt:99)");
                    }
                    int i2 = this.b;
                    // Same zero-versus-count choice as mode 6, using a different fixed pair of
                    // texts.
                    TextKt.Text__4IGK_g(i2 == 0 ? "确定要清除所有URL访问记录吗？" : StringFormatter.formatCount(i2, "确定要清除", "天前的记录吗？"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                        break;
                    }
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
                break;
        }
        // Every inline branch falls through to here and returns a0_2.a, whether the body ran or
        // was skipped.
        return a0_2.a;
    }
}
