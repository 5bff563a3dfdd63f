/*
 * Captures three objects and an int, and when invoked with a Composer and an Integer, runs one of
 * fourteen branches picked by kind. Kinds 0 to 2 pass the raw Integer on to runtime or lifecycle
 * helpers and return their result. Kinds 3 to 12 call an app composable with the stored int, bit 0
 * set, through updateChangedFlags. The last branch composes a text button inline. Here the int is
 * compared for change, and the Integer argument decides whether the body runs or is skipped.
 */
package androidx.compose.runtime.internal;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LifecycleEffectKt;
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope;
import androidx.lifecycle.compose.LifecycleStartStopEffectScope;

import app.flow.DebugEvent;
import app.flow.FlowLogItem;

import io.legado.app.data.entities.UploadHistoryWithRule;
import io.legado.app.ui.book.readRecord.ReadRecordScreenKt;
import io.legado.app.ui.book.readRecord.ReadRecordViewModel;
import io.legado.app.ui.book.readRecord.components.HeatmapCalendarComponents;
import io.legado.app.ui.debug.UrlRecordButtonClick;
import io.legado.app.ui.debuglog.DebugLogScreenKt;
import io.legado.app.ui.debuglog.components.DebugEventItemKt;
import io.legado.app.ui.debuglog.components.FlowLogComponents;
import io.legado.app.ui.debuglog.components.FlowLogItemViewKt;
import io.legado.app.ui.debuglog.viewmodel.DebugLogViewModel;
import io.legado.app.ui.file.FileManageScreenKt;
import io.legado.app.ui.file.FileManageViewModel;
import io.legado.app.ui.upload.UploadHistoryCard;
import io.legado.app.ui.urlRecord.UrlRecordComposables;
import io.legado.app.ui.urlRecord.UrlRecordViewModel;

import java.util.List;

import wc.a0_2;

public final class m implements jd.n_2 {
    public final Object c_2;
    public final int b;
    public final Object d;
    public final Object e;
    // Selects which wrapped lambda body invoke runs.
    public final int a;

    /**
     * General constructor. Note the order: flags first, then kind, then the three captured
     * objects.
     */
    public m(int v4, int kind, Object v1, Object v2, Object v3) {
        this.a = kind;
        this.b = v4;
        this.c_2 = v1;
        this.d = v2;
        this.e = v3;
    }

    /**
     * Fixes kind 13, which no case names, so invoke takes the default branch. That branch reads
     * the int as a keyed value rather than as changed flags.
     */
    public m(kotlinx.coroutines.a0_2 v1, int v4, UrlRecordViewModel v2, MutableState v3) {
        this.a = 13;
        this.c_2 = v1;
        this.b = v4;
        this.d = v2;
        this.e = v3;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Object ret;
        switch (a) {
            case 0:
                ret = ComposableLambdaImpl.l((ComposableLambdaImpl) c_2, d, e, b, (Composer) arg1, (Integer) arg2);
                break;
            // Like kind 0, kinds 1 and 2 hand the Integer argument through unchanged and return
            // whatever the helper returns.
            case 1:
                ret = LifecycleEffectKt.m((LifecycleOwner) c_2, (LifecycleStartStopEffectScope) d, (jd.k) e, b, (Composer) arg1, (Integer) arg2);
                break;
            case 2:
                ret = LifecycleEffectKt.f((LifecycleOwner) c_2, (LifecycleResumePauseEffectScope) d, (jd.k) e, b, (Composer) arg1, (Integer) arg2);
                break;
            case 3:
                // Kinds 3 to 12 all follow one shape: call the composable with the captured values
                // and the adjusted flags, then return a0_2.a.
                ReadRecordScreenKt.ReadRecordScreen((ReadRecordViewModel) c_2, (jd.a_2) d, (jd.n_2) e, (Composer) arg1, RecomposeScopeImplKt.updateChangedFlags(b | 1));
                ret = a0_2.a;
                break;
            case 4:
                HeatmapCalendarComponents.StatItem((String) c_2, (String) d, (Modifier) e, (Composer) arg1, RecomposeScopeImplKt.updateChangedFlags(b | 1));
                ret = a0_2.a;
                break;
            case 5:
                DebugLogScreenKt.DebugLogScreen((DebugLogViewModel) c_2, (jd.a_2) d, (Modifier) e, (Composer) arg1, RecomposeScopeImplKt.updateChangedFlags(b | 1));
                ret = a0_2.a;
                break;
            case 6:
                DebugEventItemKt.DebugEventItem((DebugEvent) c_2, (jd.a_2) d, (jd.a_2) e, (Composer) arg1, RecomposeScopeImplKt.updateChangedFlags(b | 1));
                ret = a0_2.a;
                break;
            case 7:
                FlowLogItemViewKt.FlowLogItemView((FlowLogItem) c_2, (jd.a_2) d, (jd.a_2) e, (Composer) arg1, RecomposeScopeImplKt.updateChangedFlags(b | 1));
                ret = a0_2.a;
                break;
            case 8:
                FlowLogComponents.FlowLogList((List) c_2, (jd.k) d, (Modifier) e, (Composer) arg1, RecomposeScopeImplKt.updateChangedFlags(b | 1));
                ret = a0_2.a;
                break;
            case 9:
                FileManageScreenKt.PathHeader((String) c_2, (jd.k) d, (String) e, (Composer) arg1, RecomposeScopeImplKt.updateChangedFlags(b | 1));
                ret = a0_2.a;
                break;
            case 10:
                FileManageScreenKt.ImagePreview((String) c_2, (ImageBitmap) d, (jd.a_2) e, (Composer) arg1, RecomposeScopeImplKt.updateChangedFlags(b | 1));
                ret = a0_2.a;
                break;
            case 11:
                FileManageScreenKt.FileManageScreen((FileManageViewModel) c_2, (String) d, (jd.a_2) e, (Composer) arg1, RecomposeScopeImplKt.updateChangedFlags(b | 1));
                ret = a0_2.a;
                break;
            case 12:
                UploadHistoryCard.HistoryCard((UploadHistoryWithRule) c_2, (jd.a_2) d, (jd.a_2) e, (Composer) arg1, RecomposeScopeImplKt.updateChangedFlags(b | 1));
                ret = a0_2.a;
                break;
            // Runs for kind 13 and for any unmatched kind.
            default:
                {
                    kotlinx.coroutines.a0_2 scope = (kotlinx.coroutines.a0_2) c_2;
                    UrlRecordViewModel viewModel = (UrlRecordViewModel) d;
                    MutableState state = (MutableState) e;
                    Composer composer = (Composer) arg1;
                    int changed = (Integer) arg2;
                    // Example: changed 2 gives (2 & 3) == 2, so the first argument is false and
                    // bit 0 is 0, and the composer may skip. Changed 3 gives 3 != 2, so the body
                    // must run.
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-31118606, changed, -1, "io.legado.app.ui.urlRecord.UrlRecordScreen.<anonymous> (UrlRecordScreen.kt:102)");
                        }
                        // The non-short-circuit | makes every changed check run on each pass. Each
                        // check compares against and stores its key, so none may be skipped
                        // without shifting the composer's reads.
                        boolean invalid = composer.changedInstance(scope) | composer.changed(b) | composer.changedInstance(viewModel);
                        Object onClick = composer.rememberedValue();
                        // A new UrlRecordButtonClick is built on first composition, when the
                        // remembered slot holds the empty marker, or when scope, b or viewModel
                        // changed. Otherwise the stored handler is reused.
                        if (invalid || onClick == Composer.Companion_2.getEmpty()) {
                            onClick = new UrlRecordButtonClick(scope, b, viewModel, state);
                            composer.updateRememberedValue(onClick);
                        }
                        // Only the click handler and the content lambda are supplied; the other
                        // parameter slots get null or false.
                        ButtonKt.TextButton((jd.a_2) onClick, null, false, null, null, null, null, null, null, UrlRecordComposables.debugPanelContent, composer, 805306368, 510);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        // When skipping, the whole group is passed over, and no handler is read,
                        // built or stored.
                        composer.skipToGroupEnd();
                    }
                    ret = a0_2.a;
                    break;
                }
        }
        return ret;
    }
}
