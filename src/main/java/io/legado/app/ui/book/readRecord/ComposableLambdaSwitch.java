/*
 * Draws small fixed pieces of Compose UI, such as an icon, a label or nothing, chosen by an index
 * given when the object is created. Compose calls invoke with the current Composer and the boxed
 * $changed flags. Each case unboxes these, asks the composer whether it may skip, and otherwise
 * opens an optional trace section, makes one Icon or Text call through the ComposeJadxNames
 * wrappers and closes the section. The only state is the final index, so one instance always draws
 * the same content. The trace labels place cases 0 to 17 in the read record screen, 18 to 22 in
 * the heatmap calendar, and 23 to 28 and the default in the check source screen.
 */
package io.legado.app.ui.book.readRecord;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeftKt;
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRightKt;
import androidx.compose.material.icons.filled.ArrowBackKt;
import androidx.compose.material.icons.filled.BugReportKt;
import androidx.compose.material.icons.filled.CalendarMonthKt;
import androidx.compose.material.icons.filled.ClearKt;
import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.material.icons.filled.DeleteKt;
import androidx.compose.material.icons.filled.MergeKt;
import androidx.compose.material.icons.filled.MoreVertKt;
import androidx.compose.material.icons.filled.RefreshKt;
import androidx.compose.material.icons.filled.SearchKt;
import androidx.compose.material.icons.filled.SelectAllKt;
import androidx.compose.material.icons.filled.SettingsKt;
import androidx.compose.material.icons.filled.StopKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;

import io.legado.app.R;
import app.ui.common.ComposeColorHelperKt;
import app.ui.common.ComposeJadxNames;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Shared body of the composable singleton lambdas of the read record, heatmap calendar
 * and check source screens; the index selects which lambda is rendered.
 */
public final class ComposableLambdaSwitch implements Function2 {
    /**
     * Chosen once in the constructor and never changed, so each instance stands for exactly one
     * lambda. Values 0 to 28 have their own case, and any other value, such as 29 or -1, falls to
     * the default case and draws the bug report icon. Reusing an index for new content changes
     * every place that builds an instance with it.
     */
    public final int lambdaIndex;

    /**
     * No range check is done here. An index outside 0 to 28 is accepted and only shows up later,
     * when invoke falls through to the default branch.
     */
    public ComposableLambdaSwitch(int lambdaIndex) {
        this.lambdaIndex = lambdaIndex;
    }

    /**
     * Compose calls this with the current Composer and the $changed bit flags. The return value is
     * always Unit, whatever the index. Every case follows the same pattern: decide whether to
     * run, open an optional trace section, draw, then close the trace section. A new case has to
     * keep this shape so the group structure stays balanced across recompositions.
     */
    @Override
    public final Object invoke(Object $composer, Object $changed) {
        // Each case ends in its own return, so no case falls through into the next. Each block
        // also declares its own composer and intValue locals inside braces, which is why the same
        // names can repeat across cases.
        switch (lambdaIndex) {
            case 0:
                {
                    // The cast assumes Compose passes a Composer here. Any other object throws
                    // ClassCastException before anything is drawn.
                    Composer composer = (Composer) $composer;
                    // Unboxing the flags throws NullPointerException if $changed is null, and
                    // ClassCastException if it is not an Integer.
                    int intValue = (Integer) $changed;
                    // The low two bits of $changed decide whether the inputs are the same as last
                    // time. If they equal 2, the first argument is false and the composer may
                    // skip. For example, $changed 2 gives (2 & 3) != 2 false, so when skipping is
                    // allowed the else branch runs. $changed 0 gives true, so the icon is drawn.
                    // The second argument, intValue & 1, passes on the low bit of $changed to
                    // shouldExecute.
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        // The start call only happens while a trace is in progress, and the
                        // matching end below checks the same flag. The key and label passed here
                        // name the lambda in trace output only and do not affect what is drawn.
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(7180828, intValue, -1,
                                    "io.legado.app.ui.book.readRecord.ComposableSingletons$ReadRecordScreenKt.lambda$7180828.<anonymous> (ReadRecordScreen.kt:1117)");
                        }
                        // The content description is null, so the merge icon is ignored by
                        // accessibility services. The default mask 4 marks only the modifier as
                        // defaulted, so the tint from pageMutedIconTint is applied.
                        ComposeJadxNames.Icon_ww6aTOc(MergeKt.getMerge(Icons.INSTANCE.getDefault()), null, null,
                                ComposeColorHelperKt.pageMutedIconTint(composer, 0), composer, 48, 4);
                        // This end closes the section opened above. Returning before it, or
                        // drawing after it, would leave the trace section unbalanced or would
                        // leave the drawing out of the traced span.
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        // When skipping is allowed, the composer reuses the content from the
                        // previous composition for this group. Leaving this call out would leave
                        // the group's content out of step with the previous composition.
                        composer.skipToGroupEnd();
                    }
                    // Both branches return the Unit singleton. The Function2 result is never used
                    // to carry data.
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) $composer;
                    int intValue = (Integer) $changed;
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-1256844824, intValue, -1,
                                    "io.legado.app.ui.book.readRecord.ComposableSingletons$ReadRecordScreenKt.lambda$-1256844824.<anonymous> (ReadRecordScreen.kt:1121)");
                        }
                        // Draws the confirm button text in the theme's error color. The last mask
                        // 131066 is 131070 minus 4. Bit 2 stands for the third argument, the
                        // color, so that is the only optional argument taken from the call rather
                        // than its default. The $changed value 6 marks the literal text as static.
                        ComposeJadxNames.Text__4IGK_g("删除", null,
                                ComposeJadxNames.getError_0d7_KjU(MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable)), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                null, composer, 6, 0, 131066);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Composer composer = (Composer) $composer;
                    int intValue = (Integer) $changed;
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(927933701, intValue, -1,
                                    "io.legado.app.ui.book.readRecord.ComposableSingletons$ReadRecordScreenKt.lambda$927933701.<anonymous> (ReadRecordScreen.kt:1127)");
                        }
                        // The delete icon uses the same error color as the text in case 1. With
                        // mask 4 only the modifier is defaulted, so this color is applied instead
                        // of the default tint. The description is null, so the icon adds nothing
                        // for accessibility beyond what nearby text provides.
                        ComposeJadxNames.Icon_ww6aTOc(DeleteKt.getDelete(Icons.INSTANCE.getDefault()), null, null,
                                ComposeJadxNames.getError_0d7_KjU(MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable)), composer, 48, 4);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    Composer composer = (Composer) $composer;
                    int intValue = (Integer) $changed;
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-81520841, intValue, -1,
                                    "io.legado.app.ui.book.readRecord.ComposableSingletons$ReadRecordScreenKt.lambda$-81520841.<anonymous> (ReadRecordScreen.kt:80)");
                        }
                        // Mask 131070 is 2^17 minus 2, which sets bits 1 through 16. Every
                        // argument after the text therefore uses its default, and the 0L and null
                        // values passed are placeholders only. Bit 0 is clear because the text is
                        // always supplied.
                        ComposeJadxNames.Text__4IGK_g("确认删除", null, 0L, 0L, null, null, null, 0L, null, null,
                                0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    Composer composer = (Composer) $composer;
                    int intValue = (Integer) $changed;
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-95064338, intValue, -1,
                                    "io.legado.app.ui.book.readRecord.ComposableSingletons$ReadRecordScreenKt.lambda$-95064338.<anonymous> (ReadRecordScreen.kt:124)");
                        }
                        // The same string appears again in case 17. The two cases have different
                        // trace keys and are separate lambdas, so changing the label in one does
                        // not change the other.
                        ComposeJadxNames.Text__4IGK_g("合并同名书籍", null, 0L, 0L, null, null, null, 0L,
                                null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    Composer composer = (Composer) $composer;
                    int intValue = (Integer) $changed;
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(1488518212, intValue, -1,
                                    "io.legado.app.ui.book.readRecord.ComposableSingletons$ReadRecordScreenKt.lambda$1488518212.<anonymous> (ReadRecordScreen.kt:176)");
                        }
                        // Mask 12 is 4 plus 8, so both the modifier and the tint are defaulted and
                        // the 0L color is not used. The 48 in $changed marks the literal
                        // description as static. This icon, with its deselect description, is the
                        // pattern followed by most of the plain icons below.
                        ComposeJadxNames.Icon_ww6aTOc(CloseKt.getClose(Icons.INSTANCE.getDefault()), "取消选择",
                                null, 0L, composer, 48, 12);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    Composer composer = (Composer) $composer;
                    int intValue = (Integer) $changed;
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(999917013, intValue, -1,
                                    "io.legado.app.ui.book.readRecord.ComposableSingletons$ReadRecordScreenKt.lambda$999917013.<anonymous> (ReadRecordScreen.kt:181)");
                        }
                        // Same call shape as case 5, with the select-all icon and its own
                        // description. Only the image and the description string differ between
                        // these icon cases.
                        ComposeJadxNames.Icon_ww6aTOc(SelectAllKt.getSelectAll(Icons.INSTANCE.getDefault()), "全选", null,
                                0L, composer, 48, 12);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    Composer composer = (Composer) $composer;
                    int intValue = (Integer) $changed;
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-1231793378, intValue, -1,
                                    "io.legado.app.ui.book.readRecord.ComposableSingletons$ReadRecordScreenKt.lambda$-1231793378.<anonymous> (ReadRecordScreen.kt:227)");
                        }
                        // The search icon with a description. Compare case 12, which draws the
                        // same image with a null description.
                        ComposeJadxNames.Icon_ww6aTOc(SearchKt.getSearch(Icons.INSTANCE.getDefault()), "搜索", null, 0L,
                                composer, 48, 12);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    Composer composer = (Composer) $composer;
                    int intValue = (Integer) $changed;
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-1630378228, intValue, -1,
                                    "io.legado.app.ui.book.readRecord.ComposableSingletons$ReadRecordScreenKt.lambda$-1630378228.<anonymous> (ReadRecordScreen.kt:189)");
                        }
                        // The same delete image as case 2, but with mask 12 and a description. It
                        // takes the default tint instead of the error color, so it looks different
                        // from case 2 even though it is the same icon.
                        ComposeJadxNames.Icon_ww6aTOc(DeleteKt.getDelete(Icons.INSTANCE.getDefault()), "删除选中",
                                null, 0L, composer, 48, 12);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    Composer composer = (Composer) $composer;
                    int intValue = (Integer) $changed;
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-122906291, intValue, -1,
                                    "io.legado.app.ui.book.readRecord.ComposableSingletons$ReadRecordScreenKt.lambda$-122906291.<anonymous> (ReadRecordScreen.kt:222)");
                        }
                        // This uses the ArrowBack from the default icon set, which does not mirror
                        // in right-to-left layouts. The check source screen uses the auto-mirrored
                        // variant in case 23 instead.
                        ComposeJadxNames.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.INSTANCE.getDefault()), "返回", null,
                                0L, composer, 48, 12);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    Composer composer = (Composer) $composer;
                    int intValue = (Integer) $changed;
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-1976429035, intValue, -1,
                                    "io.legado.app.ui.book.readRecord.ComposableSingletons$ReadRecordScreenKt.lambda$-1976429035.<anonymous> (ReadRecordScreen.kt:230)");
                        }
                        // The calendar icon has a literal description, so $changed stays 48 and
                        // the default tint applies through mask 12.
                        ComposeJadxNames.Icon_ww6aTOc(CalendarMonthKt.getCalendarMonth(Icons.INSTANCE.getDefault()),
                                "日历", null, 0L, composer, 48, 12);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 11:
                {
                    Composer composer = (Composer) $composer;
                    int intValue = (Integer) $changed;
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-1098306416, intValue, -1,
                                    "io.legado.app.ui.book.readRecord.ComposableSingletons$ReadRecordScreenKt.lambda$-1098306416.<anonymous> (ReadRecordScreen.kt:271)");
                        }
                        // Plain text with every optional argument left at its default, like case
                        // 3. The string is a literal, so it is not looked up from resources and
                        // does not follow the device language.
                        ComposeJadxNames.Text__4IGK_g("搜索书籍", null, 0L, 0L, null, null, null, 0L, null, null,
                                0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 12:
                {
                    Composer composer = (Composer) $composer;
                    int intValue = (Integer) $changed;
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-311955759, intValue, -1,
                                    "io.legado.app.ui.book.readRecord.ComposableSingletons$ReadRecordScreenKt.lambda$-311955759.<anonymous> (ReadRecordScreen.kt:272)");
                        }
                        // A null description hides this search icon from accessibility services.
                        // Presumably the text in case 11 sits next to it and labels it. The mask
                        // and flags match the other default-tint icons.
                        ComposeJadxNames.Icon_ww6aTOc(SearchKt.getSearch(Icons.INSTANCE.getDefault()), null, null, 0L, composer,
                                48, 12);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 13:
                {
                    Composer composer = (Composer) $composer;
                    int intValue = (Integer) $changed;
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-1941610230, intValue, -1,
                                    "io.legado.app.ui.book.readRecord.ComposableSingletons$ReadRecordScreenKt.lambda$-1941610230.<anonymous> (ReadRecordScreen.kt:276)");
                        }
                        // The clear icon with a literal description. Case 27 draws the same image,
                        // but reads its description from R.string.clear through stringResource.
                        ComposeJadxNames.Icon_ww6aTOc(ClearKt.getClear(Icons.INSTANCE.getDefault()), "清除", null, 0L,
                                composer, 48, 12);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 14:
                {
                    Composer composer = (Composer) $composer;
                    int intValue = (Integer) $changed;
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-318580868, intValue, -1,
                                    "io.legado.app.ui.book.readRecord.ComposableSingletons$ReadRecordScreenKt.lambda$-318580868.<anonymous> (ReadRecordScreen.kt:689)");
                        }
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 15:
                {
                    Composer composer = (Composer) $composer;
                    int intValue = (Integer) $changed;
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(1331802258, intValue, -1,
                                    "io.legado.app.ui.book.readRecord.ComposableSingletons$ReadRecordScreenKt.lambda$1331802258.<anonymous> (ReadRecordScreen.kt:778)");
                        }
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 16:
                {
                    Composer composer = (Composer) $composer;
                    int intValue = (Integer) $changed;
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-571493945, intValue, -1,
                                    "io.legado.app.ui.book.readRecord.ComposableSingletons$ReadRecordScreenKt.lambda$-571493945.<anonymous> (ReadRecordScreen.kt:1103)");
                        }
                        // Like case 0, mask 4 keeps the tint from pageMutedIconTint. Unlike case 0,
                        // this icon carries a content description.
                        ComposeJadxNames.Icon_ww6aTOc(MoreVertKt.getMoreVert(Icons.INSTANCE.getDefault()), "更多", null,
                                ComposeColorHelperKt.pageMutedIconTint(composer, 0), composer, 48, 4);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 17:
                {
                    Composer composer = (Composer) $composer;
                    int intValue = (Integer) $changed;
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(130046911, intValue, -1,
                                    "io.legado.app.ui.book.readRecord.ComposableSingletons$ReadRecordScreenKt.lambda$130046911.<anonymous> (ReadRecordScreen.kt:1111)");
                        }
                        // Identical text and arguments to case 4, traced under a different key.
                        // Both are kept, because each index is built by its own call site.
                        ComposeJadxNames.Text__4IGK_g("合并同名书籍", null, 0L, 0L, null, null, null, 0L,
                                null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 18:
                {
                    Composer composer = (Composer) $composer;
                    int intValue = (Integer) $changed;
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(1696248976, intValue, -1,
                                    "io.legado.app.ui.book.readRecord.components.ComposableSingletons$HeatmapCalendarKt.lambda$1696248976.<anonymous> (HeatmapCalendar.kt:56)");
                        }
                        // A heatmap calendar label drawn with theme defaults. Case 19 below is its
                        // counterpart and differs only in the string and the trace key.
                        ComposeJadxNames.Text__4IGK_g("次数", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                                false, 0, 0, null, null, composer, 6, 0, 131070);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 19:
                {
                    Composer composer = (Composer) $composer;
                    int intValue = (Integer) $changed;
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(846514503, intValue, -1,
                                    "io.legado.app.ui.book.readRecord.components.ComposableSingletons$HeatmapCalendarKt.lambda$846514503.<anonymous> (HeatmapCalendar.kt:62)");
                        }
                        // Like case 18, this text takes every default through mask 131070. The two
                        // labels differ only in the string and trace key, so they look the same in
                        // style.
                        ComposeJadxNames.Text__4IGK_g("时长", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                                false, 0, 0, null, null, composer, 6, 0, 131070);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 20:
                {
                    Composer composer = (Composer) $composer;
                    int intValue = (Integer) $changed;
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-101066695, intValue, -1,
                                    "io.legado.app.ui.book.readRecord.components.ComposableSingletons$HeatmapCalendarKt.lambda$-101066695.<anonymous> (HeatmapCalendar.kt:131)");
                        }
                        // The icon comes from Icons.AutoMirrored.Filled, so the left arrow flips
                        // in right-to-left layouts while still meaning the previous month. Case 21
                        // uses the matching right arrow.
                        ComposeJadxNames.Icon_ww6aTOc(KeyboardArrowLeftKt.getKeyboardArrowLeft(Icons.AutoMirrored.Filled.INSTANCE),
                                "上个月", null, 0L, composer, 48, 12);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 21:
                {
                    Composer composer = (Composer) $composer;
                    int intValue = (Integer) $changed;
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(2117652258, intValue, -1,
                                    "io.legado.app.ui.book.readRecord.components.ComposableSingletons$HeatmapCalendarKt.lambda$2117652258.<anonymous> (HeatmapCalendar.kt:152)");
                        }
                        // The auto-mirrored right arrow for the next month. Keep it paired with
                        // case 20, so that both arrows mirror together in right-to-left layouts.
                        ComposeJadxNames.Icon_ww6aTOc(KeyboardArrowRightKt.getKeyboardArrowRight(Icons.AutoMirrored.Filled.INSTANCE),
                                "下个月", null, 0L, composer, 48, 12);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 22:
                {
                    Composer composer = (Composer) $composer;
                    int intValue = (Integer) $changed;
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-430615931, intValue, -1,
                                    "io.legado.app.ui.book.readRecord.components.ComposableSingletons$HeatmapCalendarKt.lambda$-430615931.<anonymous> (HeatmapCalendar.kt:411)");
                        }
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 23:
                {
                    Composer composer = (Composer) $composer;
                    int intValue = (Integer) $changed;
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-2105608764, intValue, -1,
                                    "io.legado.app.ui.book.source.check.ComposableSingletons$CheckSourceScreenKt.lambda$-2105608764.<anonymous> (CheckSourceScreen.kt:443)");
                        }
                        // The description is read through stringResource during composition, so it
                        // follows the current configuration. Because it is not a literal, the
                        // $changed value for the description is 0 instead of 48. Mask 12 still
                        // defaults both the modifier and the tint.
                        ComposeJadxNames.Icon_ww6aTOc(androidx.compose.material.icons.automirrored.filled.ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE),
                                StringResources_androidKt.stringResource(R.string.back, composer, 0), null, 0L,
                                composer, 0, 12);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 24:
                {
                    Composer composer = (Composer) $composer;
                    int intValue = (Integer) $changed;
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-1633242477, intValue, -1,
                                    "io.legado.app.ui.book.source.check.ComposableSingletons$CheckSourceScreenKt.lambda$-1633242477.<anonymous> (CheckSourceScreen.kt:451)");
                        }
                        // The settings icon uses a literal description, unlike its neighbours in
                        // cases 23, 26 and 27, which read resources. So it keeps the static flag
                        // 48.
                        ComposeJadxNames.Icon_ww6aTOc(SettingsKt.getSettings(Icons.INSTANCE.getDefault()), "配置", null,
                                0L, composer, 48, 12);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 25:
                {
                    Composer composer = (Composer) $composer;
                    int intValue = (Integer) $changed;
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-186872784, intValue, -1,
                                    "io.legado.app.ui.book.source.check.ComposableSingletons$CheckSourceScreenKt.lambda$-186872784.<anonymous> (CheckSourceScreen.kt:1335)");
                        }
                        // A check source label drawn with all text defaults. The literal string is
                        // not localised by resource lookup.
                        ComposeJadxNames.Text__4IGK_g("选择书源", null, 0L, 0L, null, null, null, 0L, null, null,
                                0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 26:
                {
                    Composer composer = (Composer) $composer;
                    int intValue = (Integer) $changed;
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-1292007080, intValue, -1,
                                    "io.legado.app.ui.book.source.check.ComposableSingletons$CheckSourceScreenKt.lambda$-1292007080.<anonymous> (CheckSourceScreen.kt:458)");
                        }
                        // The stop icon takes its description from R.string.cancel. As in case 23,
                        // the resource lookup happens during composition, and $changed is 0 for
                        // that argument.
                        ComposeJadxNames.Icon_ww6aTOc(StopKt.getStop(Icons.INSTANCE.getDefault()),
                                StringResources_androidKt.stringResource(R.string.cancel, composer, 0), null, 0L,
                                composer, 0, 12);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 27:
                {
                    Composer composer = (Composer) $composer;
                    int intValue = (Integer) $changed;
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(1704677249, intValue, -1,
                                    "io.legado.app.ui.book.source.check.ComposableSingletons$CheckSourceScreenKt.lambda$1704677249.<anonymous> (CheckSourceScreen.kt:466)");
                        }
                        // The clear icon reads its description from R.string.clear, which is what
                        // sets it apart from case 13. Otherwise the call shape matches.
                        ComposeJadxNames.Icon_ww6aTOc(ClearKt.getClear(Icons.INSTANCE.getDefault()),
                                StringResources_androidKt.stringResource(R.string.clear, composer, 0), null, 0L,
                                composer, 0, 12);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 28:
                {
                    Composer composer = (Composer) $composer;
                    int intValue = (Integer) $changed;
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-143312165, intValue, -1,
                                    "io.legado.app.ui.book.source.check.ComposableSingletons$CheckSourceScreenKt.lambda$-143312165.<anonymous> (CheckSourceScreen.kt:1212)");
                        }
                        // Mask 0 means every argument is used: an 18 dp size modifier and the tint
                        // from pageMutedIconTint. 432 flags the description, modifier and tint
                        // arguments in $changed. Keeping the size keeps this icon in line with the
                        // bug report icon in the default case.
                        ComposeJadxNames.Icon_ww6aTOc(RefreshKt.getRefresh(Icons.INSTANCE.getDefault()),
                                "重新检测",
                                ComposeJadxNames.size_3ABfNKs(Modifier.Companion, ComposeJadxNames.constructor_impl(18)),
                                ComposeColorHelperKt.pageMutedIconTint(composer, 0), composer, 432, 0);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) $composer;
                    int intValue = (Integer) $changed;
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(1780557202, intValue, -1,
                                    "io.legado.app.ui.book.source.check.ComposableSingletons$CheckSourceScreenKt.lambda$1780557202.<anonymous> (CheckSourceScreen.kt:1235)");
                        }
                        // Reached for index 29 and for any other value outside 0 to 28. It draws
                        // the bug report icon at 18 dp with the muted tint, which is the same
                        // sizing as the refresh icon in case 28. Adding a new numbered case takes
                        // that index away from this branch.
                        ComposeJadxNames.Icon_ww6aTOc(BugReportKt.getBugReport(Icons.INSTANCE.getDefault()), "调试",
                                ComposeJadxNames.size_3ABfNKs(Modifier.Companion, ComposeJadxNames.constructor_impl(18)),
                                ComposeColorHelperKt.pageMutedIconTint(composer, 0), composer, 432, 0);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        // Skipping here reuses the previous output of the bug report icon, as in
                        // the numbered cases. The method returns Unit in both branches.
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
