/*
 * Supplies small fixed pieces of Compose UI, each one icon or one text label, for an upload screen
 * and a URL record screen, through a single Function2 type whose behavior is picked by an integer
 * given at construction. A caller passes invoke a Composer and a boxed changed-flags int. The
 * chosen case asks that composer whether it must run, emits its element using MaterialTheme colors
 * or typography read from the same composer, and otherwise skips its group. Tracing calls wrap the
 * emission only while a trace is in progress, and every path returns Unit. Instances share no
 * state beyond their own immutable index.
 */
package io.legado.app.ui.upload;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ArrowBackKt;
import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.material.icons.filled.CloudDownloadKt;
import androidx.compose.material.icons.filled.ContentCopyKt;
import androidx.compose.material.icons.filled.ContentPasteKt;
import androidx.compose.material.icons.filled.DeleteKt;
import androidx.compose.material.icons.filled.DeleteSweepKt;
import androidx.compose.material.icons.filled.MoreVertKt;
import androidx.compose.material.icons.filled.PlayArrowKt;
import androidx.compose.material.icons.filled.SearchKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import app.ui.common.ComposeJadxNames;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* Composable lambda bodies of the upload and URL record screens, chosen by index. */
public final class ComposableLambdaInvoker implements Function2 {
    /**
     * Selects which switch case invoke runs. It is set once in the constructor and never changed,
     * so one instance always renders the same element. Values 0 through 28 have their own cases,
     * and every other value, negative ones included, falls to the default MoreVert icon.
     */
    public final int lambdaIndex;

    /**
     * Stores the index without a range check. An out-of-range value such as 40 is not rejected; it
     * simply renders the default case.
     */
    public ComposableLambdaInvoker(int i) {
        this.lambdaIndex = i;
    }

    /**
     * Both arguments are cast without checks. obj must be the Composer and obj2 a non-null
     * Integer. Otherwise the cast throws ClassCastException, or unboxing throws
     * NullPointerException, before anything is emitted. Each branch returns Unit.INSTANCE, so
     * callers get no meaningful value back.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each case follows one pattern: decide whether to run, open a trace section if tracing is
        // on, emit one element, close the trace section, or else skip the whole group.
        switch (this.lambdaIndex) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // The low two bits of the changed word equal 2 when the caller reports nothing
                // changed, and then shouldExecute receives false and may let the composer skip.
                // Worked example: 2 gives 2 & 3 = 2, so false with flag 0. By contrast, 3 gives 3
                // & 3 = 3, so true with flag 1, and the body runs.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // traceEventStart and traceEventEnd are each guarded by isTraceInProgress and
                    // must stay paired so every started section is ended. The key and label string
                    // passed here identify this case in the trace.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1177054259, intValue, -1, "io.legado.app.ui.upload.ComposableSingletons$DirectLinkUploadScreenKt.lambda$-1177054259.<anonymous> (DirectLinkUploadScreen.kt:466)");
                    }
                    // Draws the PlayArrow vector with no content description, tinted with the
                    // color scheme's primary color read from the current composer. The trailing 4
                    // sets bit 2, the third argument, which is passed as null and left to its
                    // default. The 48 sets bits 4 and 5 of the changed word, which belong to the
                    // second argument.
                    ComposeJadxNames.Icon_ww6aTOc(PlayArrowKt.getPlayArrow(Icons.INSTANCE.getDefault()), null, null, ComposeJadxNames.getPrimary_0d7_KjU(MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable)), composer, 48, 4);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Reached when shouldExecute returns false. Skipping to the group end keeps
                    // what this lambda emitted before instead of emitting it again, so nothing is
                    // drawn twice or lost.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Every later case repeats the case 0 pattern with its own local composer and changed
            // value. A change to the pattern has to be made in each case to keep them consistent.
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = (Integer) obj2;
                if (composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1501679119, intValue2, -1, "io.legado.app.ui.upload.ComposableSingletons$DirectLinkUploadScreenKt.lambda$1501679119.<anonymous> (DirectLinkUploadScreen.kt:469)");
                    }
                    // Shows the label "拷贝规则" (copy rule) with all styling left at defaults. The
                    // mask 131070 sets bits 1 through 16, covering every argument after the
                    // string. The changed value 6 sets bits 1 and 2, which belong to the string
                    // argument alone.
                    ComposeJadxNames.Text__4IGK_g("拷贝规则", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 6, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                int intValue3 = (Integer) obj2;
                if (composer3.shouldExecute((intValue3 & 3) != 2, intValue3 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1880450516, intValue3, -1, "io.legado.app.ui.upload.ComposableSingletons$DirectLinkUploadScreenKt.lambda$-1880450516.<anonymous> (DirectLinkUploadScreen.kt:471)");
                    }
                    // Has the same shape as case 0 but uses the ContentCopy vector. Its tint again
                    // comes from the primary color, so the icon follows the active theme.
                    ComposeJadxNames.Icon_ww6aTOc(ContentCopyKt.getContentCopy(Icons.INSTANCE.getDefault()), null, null, ComposeJadxNames.getPrimary_0d7_KjU(MaterialTheme.INSTANCE.getColorScheme(composer3, MaterialTheme.$stable)), composer3, 48, 4);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                int intValue4 = (Integer) obj2;
                if (composer4.shouldExecute((intValue4 & 3) != 2, intValue4 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(798282862, intValue4, -1, "io.legado.app.ui.upload.ComposableSingletons$DirectLinkUploadScreenKt.lambda$798282862.<anonymous> (DirectLinkUploadScreen.kt:475)");
                    }
                    // Shows "删除" (delete), with the scheme's error color as the third argument.
                    // The mask 131066 differs from 131070 only by bit 2, which is why this color
                    // argument is used while the rest keep their defaults.
                    ComposeJadxNames.Text__4IGK_g("删除", null, ComposeJadxNames.getError_0d7_KjU(MaterialTheme.INSTANCE.getColorScheme(composer4, MaterialTheme.$stable)), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer4, 6, 0, 131066);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                int intValue5 = (Integer) obj2;
                if (composer5.shouldExecute((intValue5 & 3) != 2, intValue5 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1711120523, intValue5, -1, "io.legado.app.ui.upload.ComposableSingletons$DirectLinkUploadScreenKt.lambda$1711120523.<anonymous> (DirectLinkUploadScreen.kt:478)");
                    }
                    // Draws the Delete icon tinted with the error color rather than primary,
                    // matching the error-colored delete label of case 3.
                    ComposeJadxNames.Icon_ww6aTOc(DeleteKt.getDelete(Icons.INSTANCE.getDefault()), null, null, ComposeJadxNames.getError_0d7_KjU(MaterialTheme.INSTANCE.getColorScheme(composer5, MaterialTheme.$stable)), composer5, 48, 4);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                int intValue6 = (Integer) obj2;
                if (composer6.shouldExecute((intValue6 & 3) != 2, intValue6 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(225309265, intValue6, -1, "io.legado.app.ui.upload.ComposableSingletons$DirectLinkUploadScreenKt.lambda$225309265.<anonymous> (DirectLinkUploadScreen.kt:616)");
                    }
                    // Reads the MaterialTheme instance and its $stable value once and reuses them
                    // for both the typography and the color scheme lookups below, so the style and
                    // the color come from the same theme.
                    MaterialTheme materialTheme = MaterialTheme.INSTANCE;
                    int i = MaterialTheme.$stable;
                    TextStyle labelSmall = materialTheme.getTypography(composer6, i).getLabelSmall();
                    long error_0d7_KjU = ComposeJadxNames.getError_0d7_KjU(materialTheme.getColorScheme(composer6, i));
                    Modifier.Companion companion = Modifier.Companion;
                    // Shows "失败" (failed) in labelSmall style and error color, padded through
                    // padding_VpY3zN4 with 8 and 2 passed through constructor_impl. The mask 65528
                    // clears bits 0, 1 and 2 as well as bit 16, so the string, modifier, color and
                    // final style argument are supplied while the rest default. The changed value
                    // 54 marks both the string and the modifier.
                    ComposeJadxNames.Text__4IGK_g("失败", ComposeJadxNames.padding_VpY3zN4(companion, ComposeJadxNames.constructor_impl(8), ComposeJadxNames.constructor_impl(2)), error_0d7_KjU, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelSmall, composer6, 54, 0, 65528);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 6:
                Composer composer8 = (Composer) obj;
                int intValue8 = (Integer) obj2;
                if (composer8.shouldExecute((intValue8 & 3) != 2, intValue8 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1281162811, intValue8, -1, "io.legado.app.ui.upload.ComposableSingletons$DirectLinkUploadScreenKt.lambda$1281162811.<anonymous> (DirectLinkUploadScreen.kt:86)");
                    }
                    // Draws the MoreVert icon described as "更多" (more), with no tint given. The
                    // mask 12 sets bits 2 and 3, defaulting both the null third argument and the
                    // 0L color. The default branch draws the same element.
                    ComposeJadxNames.Icon_ww6aTOc(MoreVertKt.getMoreVert(Icons.INSTANCE.getDefault()), "更多", null, 0L, composer8, 48, 12);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer8.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 7:
                Composer composer9 = (Composer) obj;
                int intValue9 = (Integer) obj2;
                if (composer9.shouldExecute((intValue9 & 3) != 2, intValue9 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1675276822, intValue9, -1, "io.legado.app.ui.upload.ComposableSingletons$DirectLinkUploadScreenKt.lambda$-1675276822.<anonymous> (DirectLinkUploadScreen.kt:764)");
                    }
                    // Field label "上传URL *" (upload URL). The asterisk is only part of the literal
                    // text; nothing in this case makes a field required.
                    ComposeJadxNames.Text__4IGK_g("上传URL *", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer9, 6, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer9.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 8:
                Composer composer10 = (Composer) obj;
                int intValue10 = (Integer) obj2;
                if (composer10.shouldExecute((intValue10 & 3) != 2, intValue10 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(702745683, intValue10, -1, "io.legado.app.ui.upload.ComposableSingletons$DirectLinkUploadScreenKt.lambda$702745683.<anonymous> (DirectLinkUploadScreen.kt:774)");
                    }
                    // Label "下载URL规则 *" (download URL rule), built with the same all-default mask
                    // as the other plain labels.
                    ComposeJadxNames.Text__4IGK_g("下载URL规则 *", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer10, 6, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer10.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 9:
                Composer composer11 = (Composer) obj;
                int intValue11 = (Integer) obj2;
                if (composer11.shouldExecute((intValue11 & 3) != 2, intValue11 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1997164530, intValue11, -1, "io.legado.app.ui.upload.ComposableSingletons$DirectLinkUploadScreenKt.lambda$1997164530.<anonymous> (DirectLinkUploadScreen.kt:784)");
                    }
                    // Label "注释说明 *" (notes). Cases 7, 8 and 9 differ only in their strings and
                    // trace keys.
                    ComposeJadxNames.Text__4IGK_g("注释说明 *", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer11, 6, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer11.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 10:
                Composer composer12 = (Composer) obj;
                int intValue12 = (Integer) obj2;
                if (composer12.shouldExecute((intValue12 & 3) != 2, intValue12 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(34602010, intValue12, -1, "io.legado.app.ui.upload.ComposableSingletons$DirectLinkUploadScreenKt.lambda$34602010.<anonymous> (DirectLinkUploadScreen.kt:94)");
                    }
                    // Label "粘贴规则" (paste rule), plain and default-styled.
                    ComposeJadxNames.Text__4IGK_g("粘贴规则", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer12, 6, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer12.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 11:
                Composer composer13 = (Composer) obj;
                int intValue13 = (Integer) obj2;
                if (composer13.shouldExecute((intValue13 & 3) != 2, intValue13 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-937423139, intValue13, -1, "io.legado.app.ui.upload.ComposableSingletons$DirectLinkUploadScreenKt.lambda$-937423139.<anonymous> (DirectLinkUploadScreen.kt:106)");
                    }
                    // Draws the ContentPaste icon with primary tint, using the same argument
                    // layout and masks as cases 0 and 2.
                    ComposeJadxNames.Icon_ww6aTOc(ContentPasteKt.getContentPaste(Icons.INSTANCE.getDefault()), null, null, ComposeJadxNames.getPrimary_0d7_KjU(MaterialTheme.INSTANCE.getColorScheme(composer13, MaterialTheme.$stable)), composer13, 48, 4);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer13.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 12:
                Composer composer14 = (Composer) obj;
                int intValue14 = (Integer) obj2;
                if (composer14.shouldExecute((intValue14 & 3) != 2, intValue14 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-469685189, intValue14, -1, "io.legado.app.ui.upload.ComposableSingletons$DirectLinkUploadScreenKt.lambda$-469685189.<anonymous> (DirectLinkUploadScreen.kt:208)");
                    }
                    // Label "清除历史" (clear history). Case 15 renders identical text under a
                    // different trace key and label, so the two indexes look the same on screen
                    // but can be told apart in traces.
                    ComposeJadxNames.Text__4IGK_g("清除历史", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer14, 6, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer14.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 13:
                Composer composer15 = (Composer) obj;
                int intValue15 = (Integer) obj2;
                if (composer15.shouldExecute((intValue15 & 3) != 2, intValue15 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(639890065, intValue15, -1, "io.legado.app.ui.upload.ComposableSingletons$DirectLinkUploadScreenKt.lambda$639890065.<anonymous> (DirectLinkUploadScreen.kt:110)");
                    }
                    // Label "导入默认规则" (import default rules), the same text that case 18 shows.
                    ComposeJadxNames.Text__4IGK_g("导入默认规则", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer15, 6, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer15.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 14:
                Composer composer16 = (Composer) obj;
                int intValue16 = (Integer) obj2;
                if (composer16.shouldExecute((intValue16 & 3) != 2, intValue16 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1468374892, intValue16, -1, "io.legado.app.ui.upload.ComposableSingletons$DirectLinkUploadScreenKt.lambda$-1468374892.<anonymous> (DirectLinkUploadScreen.kt:113)");
                    }
                    // Draws the CloudDownload icon with primary tint.
                    ComposeJadxNames.Icon_ww6aTOc(CloudDownloadKt.getCloudDownload(Icons.INSTANCE.getDefault()), null, null, ComposeJadxNames.getPrimary_0d7_KjU(MaterialTheme.INSTANCE.getColorScheme(composer16, MaterialTheme.$stable)), composer16, 48, 4);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer16.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 15:
                Composer composer17 = (Composer) obj;
                int intValue17 = (Integer) obj2;
                if (composer17.shouldExecute((intValue17 & 3) != 2, intValue17 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1865555858, intValue17, -1, "io.legado.app.ui.upload.ComposableSingletons$DirectLinkUploadScreenKt.lambda$1865555858.<anonymous> (DirectLinkUploadScreen.kt:118)");
                    }
                    ComposeJadxNames.Text__4IGK_g("清除历史", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer17, 6, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer17.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 16:
                Composer composer18 = (Composer) obj;
                int intValue18 = (Integer) obj2;
                if (composer18.shouldExecute((intValue18 & 3) != 2, intValue18 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-242709099, intValue18, -1, "io.legado.app.ui.upload.ComposableSingletons$DirectLinkUploadScreenKt.lambda$-242709099.<anonymous> (DirectLinkUploadScreen.kt:121)");
                    }
                    // Draws the DeleteSweep icon with primary tint, unlike the Delete icon of case
                    // 4, which uses the error color.
                    ComposeJadxNames.Icon_ww6aTOc(DeleteSweepKt.getDeleteSweep(Icons.INSTANCE.getDefault()), null, null, ComposeJadxNames.getPrimary_0d7_KjU(MaterialTheme.INSTANCE.getColorScheme(composer18, MaterialTheme.$stable)), composer18, 48, 4);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer18.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 17:
                Composer composer19 = (Composer) obj;
                int intValue19 = (Integer) obj2;
                if (composer19.shouldExecute((intValue19 & 3) != 2, intValue19 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-604267878, intValue19, -1, "io.legado.app.ui.upload.ComposableSingletons$DirectLinkUploadScreenKt.lambda$-604267878.<anonymous> (DirectLinkUploadScreen.kt:209)");
                    }
                    // Question asking whether to clear all upload history records, shown as plain
                    // default-styled text.
                    ComposeJadxNames.Text__4IGK_g("确定要清除所有上传历史记录吗？", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer19, 6, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer19.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 18:
                Composer composer20 = (Composer) obj;
                int intValue20 = (Integer) obj2;
                if (composer20.shouldExecute((intValue20 & 3) != 2, intValue20 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(109080956, intValue20, -1, "io.legado.app.ui.upload.ComposableSingletons$DirectLinkUploadScreenKt.lambda$109080956.<anonymous> (DirectLinkUploadScreen.kt:232)");
                    }
                    // Shows the same import label as case 13, kept under its own index and trace
                    // key.
                    ComposeJadxNames.Text__4IGK_g("导入默认规则", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer20, 6, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer20.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 19:
                Composer composer21 = (Composer) obj;
                int intValue21 = (Integer) obj2;
                if (composer21.shouldExecute((intValue21 & 3) != 2, intValue21 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-25501733, intValue21, -1, "io.legado.app.ui.upload.ComposableSingletons$DirectLinkUploadScreenKt.lambda$-25501733.<anonymous> (DirectLinkUploadScreen.kt:233)");
                    }
                    // Multi-line message in which the embedded \n\n leaves a blank line. It
                    // separates the statement that two preset drive rules will be imported from
                    // the note that existing rules are not imported again. The promise is in the
                    // text; this case only displays it.
                    ComposeJadxNames.Text__4IGK_g("将导入2个预置的网盘规则（示例网盘①、示例网盘②）。\n\n注意：如果已有规则，将不会重复导入。", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer21, 6, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer21.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 20:
                Composer composer22 = (Composer) obj;
                int intValue22 = (Integer) obj2;
                if (composer22.shouldExecute((intValue22 & 3) != 2, intValue22 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-363270193, intValue22, -1, "io.legado.app.ui.upload.ComposableSingletons$DirectLinkUploadScreenKt.lambda$-363270193.<anonymous> (DirectLinkUploadScreen.kt:272)");
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer22.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 21:
                Composer composer23 = (Composer) obj;
                int intValue23 = (Integer) obj2;
                if (composer23.shouldExecute((intValue23 & 3) != 2, intValue23 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        // From here on, the trace labels refer to the URL record screen. The
                        // package and the rendering pattern stay the same.
                        ComposerKt.traceEventStart(-448916404, intValue23, -1, "io.legado.app.ui.urlRecord.ComposableSingletons$UrlRecordScreenKt.lambda$-448916404.<anonymous> (UrlRecordScreen.kt:588)");
                    }
                    // Draws the Close icon described as "清除" (clear), sized by size_3ABfNKs with
                    // 16 passed through constructor_impl. The changed value 432 sets bits 4, 5, 7
                    // and 8, marking both the description and the modifier. The mask 8 sets bit 3,
                    // so only the 0L color defaults.
                    ComposeJadxNames.Icon_ww6aTOc(CloseKt.getClose(Icons.INSTANCE.getDefault()), "清除", ComposeJadxNames.size_3ABfNKs(Modifier.Companion, ComposeJadxNames.constructor_impl(16)), 0L, composer23, 432, 8);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer23.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 22:
                Composer composer24 = (Composer) obj;
                int intValue24 = (Integer) obj2;
                if (composer24.shouldExecute((intValue24 & 3) != 2, intValue24 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1840560013, intValue24, -1, "io.legado.app.ui.urlRecord.ComposableSingletons$UrlRecordScreenKt.lambda$1840560013.<anonymous> (UrlRecordScreen.kt:602)");
                    }
                    // Identical element to case 21. Cases 21 through 24 all draw this small Close
                    // icon and differ only in trace key and label.
                    ComposeJadxNames.Icon_ww6aTOc(CloseKt.getClose(Icons.INSTANCE.getDefault()), "清除", ComposeJadxNames.size_3ABfNKs(Modifier.Companion, ComposeJadxNames.constructor_impl(16)), 0L, composer24, 432, 8);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer24.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 23:
                Composer composer25 = (Composer) obj;
                int intValue25 = (Integer) obj2;
                if (composer25.shouldExecute((intValue25 & 3) != 2, intValue25 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1340351453, intValue25, -1, "io.legado.app.ui.urlRecord.ComposableSingletons$UrlRecordScreenKt.lambda$1340351453.<anonymous> (UrlRecordScreen.kt:616)");
                    }
                    ComposeJadxNames.Icon_ww6aTOc(CloseKt.getClose(Icons.INSTANCE.getDefault()), "清除", ComposeJadxNames.size_3ABfNKs(Modifier.Companion, ComposeJadxNames.constructor_impl(16)), 0L, composer25, 432, 8);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer25.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 24:
                Composer composer26 = (Composer) obj;
                int intValue26 = (Integer) obj2;
                if (composer26.shouldExecute((intValue26 & 3) != 2, intValue26 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-654757356, intValue26, -1, "io.legado.app.ui.urlRecord.ComposableSingletons$UrlRecordScreenKt.lambda$-654757356.<anonymous> (UrlRecordScreen.kt:631)");
                    }
                    ComposeJadxNames.Icon_ww6aTOc(CloseKt.getClose(Icons.INSTANCE.getDefault()), "清除", ComposeJadxNames.size_3ABfNKs(Modifier.Companion, ComposeJadxNames.constructor_impl(16)), 0L, composer26, 432, 8);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer26.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 25:
                Composer composer27 = (Composer) obj;
                int intValue27 = (Integer) obj2;
                if (composer27.shouldExecute((intValue27 & 3) != 2, intValue27 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(64232723, intValue27, -1, "io.legado.app.ui.urlRecord.ComposableSingletons$UrlRecordScreenKt.lambda$64232723.<anonymous> (UrlRecordScreen.kt:784)");
                    }
                    // Heading "请求详情" (request details) in titleMedium style from the current
                    // typography. The mask 65534 leaves bit 16 clear, so that style argument is
                    // used while everything between defaults.
                    ComposeJadxNames.Text__4IGK_g("请求详情", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, MaterialTheme.INSTANCE.getTypography(composer27, MaterialTheme.$stable).getTitleMedium(), composer27, 6, 0, 65534);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer27.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 26:
                Composer composer28 = (Composer) obj;
                int intValue28 = (Integer) obj2;
                if (composer28.shouldExecute((intValue28 & 3) != 2, intValue28 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1402078148, intValue28, -1, "io.legado.app.ui.urlRecord.ComposableSingletons$UrlRecordScreenKt.lambda$1402078148.<anonymous> (UrlRecordScreen.kt:160)");
                    }
                    // Draws the ArrowBack icon described as "返回" (back), untinted and with the
                    // default modifier, using the same masks as case 6.
                    ComposeJadxNames.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.INSTANCE.getDefault()), "返回", null, 0L, composer28, 48, 12);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer28.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 27:
                Composer composer29 = (Composer) obj;
                int intValue29 = (Integer) obj2;
                if (composer29.shouldExecute((intValue29 & 3) != 2, intValue29 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1271158514, intValue29, -1, "io.legado.app.ui.urlRecord.ComposableSingletons$UrlRecordScreenKt.lambda$-1271158514.<anonymous> (UrlRecordScreen.kt:241)");
                    }
                    // Label "清除所有记录" (clear all records) in error color, using the same mask
                    // 131066 as the delete label of case 3, so only the color argument is supplied
                    // besides the text.
                    ComposeJadxNames.Text__4IGK_g("清除所有记录", null, ComposeJadxNames.getError_0d7_KjU(MaterialTheme.INSTANCE.getColorScheme(composer29, MaterialTheme.$stable)), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer29, 6, 0, 131066);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer29.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 28:
                Composer composer30 = (Composer) obj;
                int intValue30 = (Integer) obj2;
                if (composer30.shouldExecute((intValue30 & 3) != 2, intValue30 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1874444435, intValue30, -1, "io.legado.app.ui.urlRecord.ComposableSingletons$UrlRecordScreenKt.lambda$1874444435.<anonymous> (UrlRecordScreen.kt:165)");
                    }
                    // Draws the Search icon described as "搜索" (search), untinted, with masks 48
                    // and 12 like the other described icons.
                    ComposeJadxNames.Icon_ww6aTOc(SearchKt.getSearch(Icons.INSTANCE.getDefault()), "搜索", null, 0L, composer30, 48, 12);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer30.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Any index outside 0 through 28 ends here, so this branch handles every unexpected
            // value as well as the URL record screen's MoreVert icon.
            default:
                Composer composer31 = (Composer) obj;
                int intValue31 = (Integer) obj2;
                if (composer31.shouldExecute((intValue31 & 3) != 2, intValue31 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1192887539, intValue31, -1, "io.legado.app.ui.urlRecord.ComposableSingletons$UrlRecordScreenKt.lambda$-1192887539.<anonymous> (UrlRecordScreen.kt:179)");
                    }
                    // Draws the same "更多" icon as case 6 but reports a different trace key and
                    // label, so the two can be told apart only while tracing.
                    ComposeJadxNames.Icon_ww6aTOc(MoreVertKt.getMoreVert(Icons.INSTANCE.getDefault()), "更多", null, 0L, composer31, 48, 12);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer31.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
