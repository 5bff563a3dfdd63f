/*
 * Renders one of ten clickable buttons as a composable body that Compose calls with a Composer and
 * a changed-flags integer. classId chooses which button is emitted, and onClick becomes that
 * button's click handler. The trace labels tie the cases to the timestamp convert, debug log,
 * download manage, file manage, direct link upload, rule edit and URL record screens and dialogs.
 * Every branch runs the same steps: ask the composer whether it may skip, open a trace event when
 * tracing is on, emit an IconButton or TextButton whose content is a shared lambda constant, then
 * close the trace event.
 */
package io.legado.app.ui.debug;

import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import io.legado.app.ui.debuglog.DebugLogScreenComposables;
import io.legado.app.ui.download.DownloadLambdas;
import io.legado.app.ui.file.FileComposables;
import io.legado.app.ui.upload.DirectLinkMenuItems;
import io.legado.app.ui.urlRecord.UrlRecordComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
    /**
     * Selects the branch in invoke. Values 0 to 8 pick explicit cases, and any other value falls
     * to the default record-detail button.
     */
    public final int classId;
    /**
     * Passed unchanged as the onClick of whichever button the branch emits. It is the only
     * behaviour that varies per instance, because the button content always comes from static
     * constants.
     */
    public final Function0 onClick;

    public ScreenContentLambda(int classId, Function0 onClick) {
        this.classId = classId;
        this.onClick = onClick;
    }

    /**
     * The first argument must be the Composer and the second the boxed changed flags. Each branch
     * casts both, so any other call shape fails with ClassCastException.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.classId) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                // (intValue & 3) != 2 tells the composer whether anything may have changed. With
                // intValue 2 the test is false and intValue & 1 is 0, so the composer may decline
                // and the else branch runs. With intValue 0 or 3 the test is true and the body
                // executes.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Tracing is checked first so the trace key and label cost nothing when no
                    // trace is being recorded. traceEventEnd below is guarded the same way, so
                    // start and end stay paired.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-762179502, intValue, -1, "io.legado.app.ui.debug.TimestampConvertScreen.<anonymous>.<anonymous> (TimestampConvertScreen.kt:108)");
                    }
                    // 30 is the defaults mask. Bits 1 to 4 (2+4+8+16) mark modifier, enabled,
                    // colors and interactionSource as defaulted, so the null and false
                    // placeholders give way to IconButton's defaults. 196608 is 3 shifted left by
                    // 16, the three-bit slot of the sixth parameter after the force bit, and it
                    // marks the content lambda as static.
                    IconButtonKt.IconButton(this.onClick, null, false, null, null, DebugComposables.contentTwo, composer, 196608, 30);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // The previously emitted button stays in place, and the group is closed
                    // through the composer rather than by simply returning.
                    composer.skipToGroupEnd();
                }
                // Unit is returned on both paths because a Kotlin Function2 must yield an object.
                return Unit.INSTANCE;
            }
            // Cases 1, 2, 5, 6 and 8 follow case 0 exactly and differ only in trace key, label and
            // the icon content constant they pass.
            case 1: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1168980442, intValue, -1, "io.legado.app.ui.debuglog.DebugLogScreen.<anonymous>.<anonymous>.<anonymous> (DebugLogScreen.kt:160)");
                    }
                    IconButtonKt.IconButton(this.onClick, null, false, null, null, DebugLogScreenComposables.iconButtonContent, composer, 196608, 30);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1737253162, intValue, -1, "io.legado.app.ui.download.DownloadManageScreen.<anonymous>.<anonymous> (DownloadManageScreen.kt:121)");
                    }
                    IconButtonKt.IconButton(this.onClick, null, false, null, null, DownloadLambdas.iconButtonContent, composer, 196608, 30);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Cases 3 and 4 are the confirm and dismiss buttons of one delete dialog. Each
            // instance carries a single onClick, so the dialog needs two instances with different
            // callbacks.
            case 3: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(374340660, intValue, -1, "io.legado.app.ui.file.DeleteConfirmDialog.<anonymous> (FileManageScreen.kt:451)");
                    }
                    // For TextButton, 510 sets bits 1 to 8, so the eight parameters between
                    // onClick and content take their defaults. 805306368 is 3 shifted left by 28,
                    // the slot of the tenth parameter, and it marks the content lambda as static.
                    ButtonKt.TextButton(this.onClick, null, false, null, null, null, null, null, null, FileComposables.deleteConfirmButtonText, composer, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-332255946, intValue, -1, "io.legado.app.ui.file.DeleteConfirmDialog.<anonymous> (FileManageScreen.kt:456)");
                    }
                    ButtonKt.TextButton(this.onClick, null, false, null, null, null, null, null, null, FileComposables.deleteDismissButtonText, composer, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-391560815, intValue, -1, "io.legado.app.ui.file.FileManageScreen.<anonymous>.<anonymous>.<anonymous> (FileManageScreen.kt:140)");
                    }
                    IconButtonKt.IconButton(this.onClick, null, false, null, null, FileComposables.iconButtonContent, composer, 196608, 30);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1472005914, intValue, -1, "io.legado.app.ui.upload.DirectLinkUploadScreen.<anonymous>.<anonymous> (DirectLinkUploadScreen.kt:76)");
                    }
                    IconButtonKt.IconButton(this.onClick, null, false, null, null, DirectLinkMenuItems.iconButtonContent, composer, 196608, 30);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // The rule edit dialog's text button, built the same way as cases 3 and 4.
            case 7: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-57573987, intValue, -1, "io.legado.app.ui.upload.RuleEditDialog.<anonymous> (DirectLinkUploadScreen.kt:824)");
                    }
                    ButtonKt.TextButton(this.onClick, null, false, null, null, null, null, null, null, DirectLinkMenuItems.ruleEditDialogButtonText, composer, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 8: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-382008473, intValue, -1, "io.legado.app.ui.urlRecord.UrlRecordScreen.<anonymous>.<anonymous> (UrlRecordScreen.kt:159)");
                    }
                    IconButtonKt.IconButton(this.onClick, null, false, null, null, UrlRecordComposables.iconButtonContent, composer, 196608, 30);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Reached for any classId other than 0 to 8, and emits the record detail dialog's text
            // button.
            default: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-911861489, intValue, -1, "io.legado.app.ui.urlRecord.RecordDetailDialog.<anonymous> (UrlRecordScreen.kt:846)");
                    }
                    ButtonKt.TextButton(this.onClick, null, false, null, null, null, null, null, null, UrlRecordComposables.recordDetailDialogButtonText, composer, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
