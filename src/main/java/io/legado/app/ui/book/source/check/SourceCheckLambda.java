/*
 * Packs thirty function bodies into one Function2, and lambdaIndex, fixed at construction, chooses
 * which body invoke runs. Indices 1 to 4 compare two BookSource objects by enabled state and name,
 * and return an Integer. Every other index, the default included, treats its arguments as a
 * Composer and an Integer change mask. Each of those emits one icon, one text, or a column holding
 * a text, and returns Unit. The only state is the index, so one instance can be invoked any number
 * of times. Arguments must match the casts of the chosen branch, or ClassCastException is thrown.
 */
package io.legado.app.ui.book.source.check;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.AddKt;
import androidx.compose.material.icons.filled.ArrowBackKt;
import androidx.compose.material.icons.filled.CasinoKt;
import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.material.icons.filled.DeleteKt;
import androidx.compose.material.icons.filled.DeleteSweepKt;
import androidx.compose.material.icons.filled.EditKt;
import androidx.compose.material.icons.filled.FileUploadKt;
import androidx.compose.material.icons.filled.HelpKt;
import androidx.compose.material.icons.filled.MoreVertKt;
import androidx.compose.material.icons.filled.RefreshKt;
import androidx.compose.material.icons.filled.SortKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import app.ui.common.ComposeColorHelperKt;
import app.ui.common.ComposeJadxNames;
import io.legado.app.R;
import io.legado.app.data.entities.BookSource;
import io.legado.app.utils.CompareUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Several composable content lambdas and book source comparators in one class;
 * {@code lambdaIndex} selects which body {@code invoke} runs.
 */
public final class SourceCheckLambda implements Function2<Object, Object, Object> {
    /**
     * Read on every invoke and never changed after the constructor. Values 0 to 28 pick a case;
     * any other value, negative ones too, picks the default branch.
     */
    public final int lambdaIndex;

    public SourceCheckLambda(int lambdaIndex) {
        this.lambdaIndex = lambdaIndex;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // The branches share no variables. Each declares its own locals inside braces, so every
        // case can reuse the names composer, changed and source.
        switch (lambdaIndex) {
            case 0: {
                // p1 must be the Composer and p2 the boxed change mask. A null p2 throws
                // NullPointerException when it is unboxed to int.
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                // The first argument to shouldExecute is false only when the low two bits of
                // changed are exactly 2. For example, changed 6 gives 6 & 3 = 2, so false, and the
                // composer may skip. Changed 5 gives 1, so true, and the icon is emitted. Bit 0 is
                // passed as the second argument on its own.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        // Tracing is paired: it starts here with this body's key and label and
                        // ends after the icon. Both calls happen only while a trace is in
                        // progress. The key and label differ per case, so trace tools can tell the
                        // bodies apart, but they do not affect what is drawn.
                        ComposerKt.traceEventStart(-534593719, changed, -1,
                                "io.legado.app.ui.book.source.check.ComposableSingletons$CheckSourceScreenKt.lambda$-534593719.<anonymous> (CheckSourceScreen.kt:1246)");
                    }
                    // Emits the edit icon with content description "编辑" (edit). Its size is 18,
                    // through size_3ABfNKs and constructor_impl, and it is tinted with
                    // pageMutedIconTint.
                    ComposeJadxNames.Icon_ww6aTOc(EditKt.getEdit(Icons.INSTANCE.getDefault()), "编辑", ComposeJadxNames.size_3ABfNKs(Modifier.Companion, ComposeJadxNames.constructor_impl(18)), ComposeColorHelperKt.pageMutedIconTint(composer, 0), composer, 432, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // When skipped, the group's earlier output stays as it was instead of being
                    // emitted again.
                    composer.skipToGroupEnd();
                }
                // Composable bodies return Unit.INSTANCE because Function2 needs an Object result.
                return Unit.INSTANCE;
            }

            // by name, ascending
            case 1: {
                // Both arguments must be BookSource, or the casts throw. The int result is boxed
                // to Integer to fit the Object return.
                BookSource source = (BookSource) p1;
                BookSource source1 = (BookSource) p2;
                // The order comes entirely from CompareUtils.compare on the two names, first
                // against second, so names run ascending.
                return CompareUtils.compare(source.getBookSourceName(), source1.getBookSourceName());
            }

            // enabled first, then by name
            case 2: {
                BookSource source = (BookSource) p1;
                BookSource source1 = (BookSource) p2;
                // Negating Boolean.compare puts enabled sources first. An enabled a against a
                // disabled b gives compare(true, false) = 1, negated to -1, so a sorts ahead.
                int compare = -Boolean.compare(source.getEnabled(), source1.getEnabled());
                // Only sources with the same enabled state fall through to the ascending name
                // order.
                if (compare == 0) {
                    return CompareUtils.compare(source.getBookSourceName(), source1.getBookSourceName());
                } else {
                    return compare;
                }
            }

            // by name, descending
            case 3: {
                BookSource source = (BookSource) p1;
                // The arguments are swapped here: the second name is compared against the first,
                // so names run in the reverse of case 1.
                return CompareUtils.compare(((BookSource) p2).getBookSourceName(), source.getBookSourceName());
            }

            // disabled first, then by name
            case 4: {
                BookSource source = (BookSource) p1;
                BookSource source1 = (BookSource) p2;
                // Without negation, disabled sources lead: compare(false, true) = -1 puts a
                // disabled a before an enabled b.
                int compare = Boolean.compare(source.getEnabled(), source1.getEnabled());
                // Ties on enabled state fall back to ascending names, as in case 2 but with the
                // two groups flipped.
                if (compare == 0) {
                    return CompareUtils.compare(source.getBookSourceName(), source1.getBookSourceName());
                } else {
                    return compare;
                }
            }

            // The only body here that builds a layout node by hand. It makes a column and places a
            // single title text inside it.
            case 5: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1360707797, changed, -1,
                                "io.legado.app.ui.book.storage.ComposableSingletons$StorageManageScreenKt.lambda$-1360707797.<anonymous> (StorageManageScreen.kt:116)");
                    }
                    // inlined Column layout node
                    Modifier modifierCompanion = Modifier.Companion;
                    // Top arrangement and start alignment: children stack from the top and line up
                    // on the leading edge.
                    MeasurePolicy policy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
                    // The key hash, the composition locals and the materialized modifier are
                    // gathered first. They are handed to the node through the updater further
                    // down.
                    int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier modifier = ComposedModifierKt.materializeModifier(composer, modifierCompanion);
                    ComposeUiNode.Companion nodeFactory = ComposeUiNode.Companion;
                    Function0<ComposeUiNode> constructor = nodeFactory.getConstructor();
                    // A null applier means there is no tree to attach nodes to. This is reported
                    // through invalidApplier before any node is created.
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    // Opens the node that endNode closes. Both sit inside the executed branch, so
                    // they always come as a pair.
                    composer.startReusableNode();
                    // On first composition a node is created from the factory's constructor. On
                    // recomposition the existing node is reused.
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    Composer updater = ComposeJadxNames.constructor_impl(composer);
                    ComposeJadxNames.set_impl(updater, policy, nodeFactory.getSetMeasurePolicy());
                    ComposeJadxNames.set_impl(updater, currentCompositionLocalMap, nodeFactory.getSetResolvedCompositionLocals());
                    Function2<ComposeUiNode, Integer, Unit> setCompositeKeyHash = nodeFactory.getSetCompositeKeyHash();
                    // The key hash is written only while inserting, or when it differs from the
                    // remembered value. For example, a hash remembered as 7 that is now 9 is
                    // stored and applied, while an unchanged 9 is left alone.
                    if (updater.getInserting() || !Integer.valueOf(currentCompositeKeyHash).equals(updater.rememberedValue())) {
                        updater.updateRememberedValue(currentCompositeKeyHash);
                        updater.apply(currentCompositeKeyHash, setCompositeKeyHash);
                    }
                    // The modifier is set last, after the measure policy, the locals and the key
                    // hash.
                    ComposeJadxNames.set_impl(updater, modifier, nodeFactory.getSetModifier());
                    // The title "存储管理" (storage management) uses the theme's titleLarge style,
                    // copied with a 20 sp size and medium weight.
                    ComposeJadxNames.Text__4IGK_g("存储管理", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            ComposeJadxNames.copy_p1EtxEg$default(MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getTitleLarge(),
                                    0L, TextUnitKt.getSp(20), FontWeight.Companion.getMedium(), null, null, null, null, 0L, null, null, null, 0L,
                                    null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777209, null),
                            composer, 6, 0, 65534);
                    composer.endNode();
                    // The trace ends after endNode, so the traced span covers the whole column.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 6: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(223409772, changed, -1,
                                "io.legado.app.ui.book.storage.ComposableSingletons$StorageManageScreenKt.lambda$223409772.<anonymous> (StorageManageScreen.kt:128)");
                    }
                    // Back arrow icon with content description "返回" (back). It passes no modifier
                    // and 0L as tint.
                    ComposeJadxNames.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.INSTANCE.getDefault()), "返回", null, 0L, composer, 48, 12);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 7: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1037295171, changed, -1,
                                "io.legado.app.ui.book.storage.ComposableSingletons$StorageManageScreenKt.lambda$-1037295171.<anonymous> (StorageManageScreen.kt:133)");
                    }
                    // Refresh icon described "刷新" (refresh). Case 9 draws the same icon under "重试"
                    // (retry), so the two differ only in description and trace key.
                    ComposeJadxNames.Icon_ww6aTOc(RefreshKt.getRefresh(Icons.INSTANCE.getDefault()), "刷新", null, 0L, composer, 48, 12);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 8: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1277862092, changed, -1,
                                "io.legado.app.ui.book.storage.ComposableSingletons$StorageManageScreenKt.lambda$-1277862092.<anonymous> (StorageManageScreen.kt:136)");
                    }
                    // Delete-sweep icon with the description "一键清理" (one-tap clean up).
                    ComposeJadxNames.Icon_ww6aTOc(DeleteSweepKt.getDeleteSweep(Icons.INSTANCE.getDefault()), "一键清理", null, 0L, composer, 48, 12);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 9: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1011062145, changed, -1,
                                "io.legado.app.ui.book.storage.ComposableSingletons$StorageManageScreenKt.lambda$1011062145.<anonymous> (StorageManageScreen.kt:193)");
                    }
                    // Same refresh icon as case 7, under its own description "重试" (retry).
                    ComposeJadxNames.Icon_ww6aTOc(RefreshKt.getRefresh(Icons.INSTANCE.getDefault()), "重试", null, 0L, composer, 48, 12);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 10: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(470535147, changed, -1,
                                "io.legado.app.ui.config.ComposableSingletons$CoverHtmlCodeScreenKt.lambda$470535147.<anonymous> (CoverHtmlCodeScreen.kt:186)");
                    }
                    // Sort icon described "模板列表" (template list).
                    ComposeJadxNames.Icon_ww6aTOc(SortKt.getSort(Icons.INSTANCE.getDefault()), "模板列表", null, 0L, composer, 48, 12);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 11: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-446825950, changed, -1,
                                "io.legado.app.ui.config.ComposableSingletons$CoverHtmlCodeScreenKt.lambda$-446825950.<anonymous> (CoverHtmlCodeScreen.kt:207)");
                    }
                    // The text comes from the string resource cover_html_template_name at
                    // composition time, so it follows the device locale. Every other Text argument
                    // stays null, zero or false.
                    ComposeJadxNames.Text__4IGK_g(StringResources_androidKt.stringResource(R.string.cover_html_template_name, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composer, 0, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 12: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(5112510, changed, -1,
                                "io.legado.app.ui.config.ComposableSingletons$CoverHtmlCodeScreenKt.lambda$5112510.<anonymous> (CoverHtmlCodeScreen.kt:229)");
                    }
                    // Same shape as case 11, with the resource cover_html_book_name.
                    ComposeJadxNames.Text__4IGK_g(StringResources_androidKt.stringResource(R.string.cover_html_book_name, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composer, 0, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 13: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-760814105, changed, -1,
                                "io.legado.app.ui.config.ComposableSingletons$CoverHtmlCodeScreenKt.lambda$-760814105.<anonymous> (CoverHtmlCodeScreen.kt:236)");
                    }
                    // Resource cover_html_author. Only the resource id and the trace key differ
                    // from cases 11 and 12.
                    ComposeJadxNames.Text__4IGK_g(StringResources_androidKt.stringResource(R.string.cover_html_author, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composer, 0, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 14: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-868376984, changed, -1,
                                "io.legado.app.ui.config.ComposableSingletons$CoverHtmlCodeScreenKt.lambda$-868376984.<anonymous> (CoverHtmlCodeScreen.kt:129)");
                    }
                    // Resource cover_html_save_changes in the plain default style.
                    ComposeJadxNames.Text__4IGK_g(StringResources_androidKt.stringResource(R.string.cover_html_save_changes, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composer, 0, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 15: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(817522951, changed, -1,
                                "io.legado.app.ui.config.ComposableSingletons$CoverHtmlCodeScreenKt.lambda$817522951.<anonymous> (CoverHtmlCodeScreen.kt:130)");
                    }
                    // Resource cover_html_unsaved_hint, built the same way as the three cases
                    // before it.
                    ComposeJadxNames.Text__4IGK_g(StringResources_androidKt.stringResource(R.string.cover_html_unsaved_hint, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composer, 0, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 16: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-106337063, changed, -1,
                                "io.legado.app.ui.config.ComposableSingletons$CoverHtmlCodeScreenKt.lambda$-106337063.<anonymous> (CoverHtmlCodeScreen.kt:173)");
                    }
                    // Resource cover_html_code, shown bold in the theme's titleLarge style. Unlike
                    // cases 11 to 15, it passes both a font weight and a style, and its flag
                    // values differ accordingly.
                    ComposeJadxNames.Text__4IGK_g(StringResources_androidKt.stringResource(R.string.cover_html_code, composer, 0), null, 0L, 0L, null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getTitleLarge(),
                            composer, 196608, 0, 65502);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 17: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(2121007194, changed, -1,
                                "io.legado.app.ui.config.ComposableSingletons$CoverHtmlCodeScreenKt.lambda$2121007194.<anonymous> (CoverHtmlCodeScreen.kt:181)");
                    }
                    // Close icon described "关闭" (close). Case 19 draws the same icon and
                    // description under its own trace key.
                    ComposeJadxNames.Icon_ww6aTOc(CloseKt.getClose(Icons.INSTANCE.getDefault()), "关闭", null, 0L, composer, 48, 12);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 18: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-622992830, changed, -1,
                                "io.legado.app.ui.config.ComposableSingletons$CoverHtmlTemplateListScreenKt.lambda$-622992830.<anonymous> (CoverHtmlTemplateListScreen.kt:59)");
                    }
                    // Resource cover_html_template, bold in titleLarge, built like case 16.
                    ComposeJadxNames.Text__4IGK_g(StringResources_androidKt.stringResource(R.string.cover_html_template, composer, 0), null, 0L, 0L, null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getTitleLarge(),
                            composer, 196608, 0, 65502);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 19: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-274048351, changed, -1,
                                "io.legado.app.ui.config.ComposableSingletons$CoverHtmlTemplateListScreenKt.lambda$-274048351.<anonymous> (CoverHtmlTemplateListScreen.kt:67)");
                    }
                    // Same close icon as case 17. Only the trace key and label differ.
                    ComposeJadxNames.Icon_ww6aTOc(CloseKt.getClose(Icons.INSTANCE.getDefault()), "关闭", null, 0L, composer, 48, 12);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 20: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(503994608, changed, -1,
                                "io.legado.app.ui.config.ComposableSingletons$CoverHtmlTemplateListScreenKt.lambda$503994608.<anonymous> (CoverHtmlTemplateListScreen.kt:72)");
                    }
                    // Add icon described "新建" (new), with default size and tint.
                    ComposeJadxNames.Icon_ww6aTOc(AddKt.getAdd(Icons.INSTANCE.getDefault()), "新建", null, 0L, composer, 48, 12);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 21: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1998213215, changed, -1,
                                "io.legado.app.ui.config.ComposableSingletons$CoverHtmlTemplateListScreenKt.lambda$1998213215.<anonymous> (CoverHtmlTemplateListScreen.kt:197)");
                    }
                    // Edit icon as in case 0, but at size 22 and tinted with the color scheme's
                    // primary color instead of pageMutedIconTint.
                    ComposeJadxNames.Icon_ww6aTOc(EditKt.getEdit(Icons.INSTANCE.getDefault()), "编辑", ComposeJadxNames.size_3ABfNKs(Modifier.Companion, ComposeJadxNames.constructor_impl(22)), ComposeJadxNames.getPrimary_0d7_KjU(MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable)), composer, 432, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 22: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-368695594, changed, -1,
                                "io.legado.app.ui.config.ComposableSingletons$CoverHtmlTemplateListScreenKt.lambda$-368695594.<anonymous> (CoverHtmlTemplateListScreen.kt:209)");
                    }
                    // Delete icon "删除" (delete) at size 22, tinted with the color scheme's error
                    // color.
                    ComposeJadxNames.Icon_ww6aTOc(DeleteKt.getDelete(Icons.INSTANCE.getDefault()), "删除", ComposeJadxNames.size_3ABfNKs(Modifier.Companion, ComposeJadxNames.constructor_impl(22)), ComposeJadxNames.getError_0d7_KjU(MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable)), composer, 432, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 23: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(638909587, changed, -1,
                                "io.legado.app.ui.config.ComposableSingletons$FileValidationDialogKt.lambda$638909587.<anonymous> (FileValidationDialog.kt:188)");
                    }
                    // Help icon described "查看详情" (view details), at size 20 and also in the error
                    // color.
                    ComposeJadxNames.Icon_ww6aTOc(HelpKt.getHelp(Icons.INSTANCE.getDefault()), "查看详情", ComposeJadxNames.size_3ABfNKs(Modifier.Companion, ComposeJadxNames.constructor_impl(20)), ComposeJadxNames.getError_0d7_KjU(MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable)), composer, 432, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 24: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1189990969, changed, -1,
                                "io.legado.app.ui.config.covergallery.ComposableSingletons$CoverGalleryScreenKt.lambda$1189990969.<anonymous> (CoverGalleryScreen.kt:506)");
                    }
                    // More-vertical icon "更多" (more) with pageMutedIconTint but no size modifier.
                    ComposeJadxNames.Icon_ww6aTOc(MoreVertKt.getMoreVert(Icons.INSTANCE.getDefault()), "更多", null, ComposeColorHelperKt.pageMutedIconTint(composer, 0), composer, 48, 4);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 25: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1108282020, changed, -1,
                                "io.legado.app.ui.config.covergallery.ComposableSingletons$CoverGalleryScreenKt.lambda$-1108282020.<anonymous> (CoverGalleryScreen.kt:532)");
                    }
                    // Literal text "重新随机" (re-randomize), not a string resource, so it does not
                    // change with the locale.
                    ComposeJadxNames.Text__4IGK_g("重新随机", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composer, 6, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 26: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(2086933727, changed, -1,
                                "io.legado.app.ui.config.covergallery.ComposableSingletons$CoverGalleryScreenKt.lambda$2086933727.<anonymous> (CoverGalleryScreen.kt:537)");
                    }
                    // Casino icon with a null content description, so it carries no label of its
                    // own for accessibility services.
                    ComposeJadxNames.Icon_ww6aTOc(CasinoKt.getCasino(Icons.INSTANCE.getDefault()), null, null, 0L, composer, 48, 12);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 27: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1657659336, changed, -1,
                                "io.legado.app.ui.config.covergallery.ComposableSingletons$CoverGalleryScreenKt.lambda$-1657659336.<anonymous> (CoverGalleryScreen.kt:541)");
                    }
                    // Literal text "导出为zip" (export as zip), fixed regardless of locale like case
                    // 25.
                    ComposeJadxNames.Text__4IGK_g("导出为zip", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composer, 6, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 28: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1897034427, changed, -1,
                                "io.legado.app.ui.config.covergallery.ComposableSingletons$CoverGalleryScreenKt.lambda$1897034427.<anonymous> (CoverGalleryScreen.kt:546)");
                    }
                    // File-upload icon, also without a content description, like case 26.
                    ComposeJadxNames.Icon_ww6aTOc(FileUploadKt.getFileUpload(Icons.INSTANCE.getDefault()), null, null, 0L, composer, 48, 12);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            // Reached by index 29 and by every index outside 0 to 28, negatives included. An
            // unexpected index therefore still renders this text instead of failing.
            default: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(419786425, changed, -1,
                                "io.legado.app.ui.config.covergallery.ComposableSingletons$CoverGalleryScreenKt.lambda$419786425.<anonymous> (CoverGalleryScreen.kt:549)");
                    }
                    // Literal text "重命名" (rename), with every styling argument left null or zero.
                    ComposeJadxNames.Text__4IGK_g("重命名", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composer, 6, 0, 131070);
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
