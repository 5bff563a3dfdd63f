package io.legado.app.ui.book.source.check

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Casino
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.DeleteSweep
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.FileUpload
import androidx.compose.material.icons.filled.Help
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Sort
import androidx.compose.material3.IconKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnitKt
import io.legado.app.R
import io.legado.app.data.entities.BookSource
import io.legado.app.utils.CompareUtils
import theme.ComposeColorHelper

/**
 * Several composable content lambdas and book source comparators in one class;
 * [lambdaIndex] selects which body [invoke] runs.
 */
class SourceCheckLambda(val lambdaIndex: Int) : Function2<Any?, Any?, Any?> {

    /**
     * p1 and p2 are cast to different types depending on lambdaIndex. Indexes 1–4 expect two
     * BookSource values and return an Int. Every other index expects a Composer and an Int change
     * mask and returns Unit. A mismatched pair fails with ClassCastException at the cast.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (lambdaIndex) {
            0 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // The low bits of the change mask decide whether this body must run. When they
                // equal 2 and the composer allows skipping, the else branch skips the group
                // instead of emitting anything.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The trace start and end calls are paired only when tracing is active. Each
                    // start must be matched by the end call further down on the same path.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -534593719,
                            changed,
                            -1,
                            "io.legado.app.ui.book.source.check.ComposableSingletons${'$'}CheckSourceScreenKt.lambda${'$'}-534593719.<anonymous> (CheckSourceScreen.kt:1246)"
                        )
                    }
                    // The fixed 18 dp size and the helper-supplied tint override the Icon
                    // defaults. That is why the trailing default mask is 0.
                    IconKt.`Icon-ww6aTOc`(
                        Icons.Default.Edit,
                        "编辑",
                        SizeKt.`size-3ABfNKs`(Modifier.Companion, Dp.`constructor-impl`(18f)),
                        ComposeColorHelper.iconColor(composer),
                        composer,
                        432,
                        0
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    // Skipping keeps the group's previous content. The composer's group structure
                    // therefore stays balanced even though no Icon call is made.
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // by name, ascending
            1 -> {
                val source = p1 as BookSource
                val source1 = p2 as BookSource
                // Names go through CompareUtils rather than String.compareTo. Every name-based
                // ordering in this class shares that rule, so any change to it affects all of
                // them.
                return CompareUtils.compare(source.bookSourceName, source1.bookSourceName)
            }

            // enabled first, then by name
            2 -> {
                val source = p1 as BookSource
                val source1 = p2 as BookSource
                // Boolean.compareTo orders false before true, so negating it puts enabled sources
                // first. For example, enabled=true against enabled=false gives -(1) = -1, so the
                // first source sorts ahead.
                val compare = -source.enabled.compareTo(source1.enabled)
                // Ties on the enabled flag fall back to name order. Equal flags therefore never
                // leave the relative order up to the sort.
                return if (compare == 0) {
                    CompareUtils.compare(source.bookSourceName, source1.bookSourceName)
                } else {
                    compare
                }
            }

            // by name, descending
            3 -> {
                val source = p1 as BookSource
                // The arguments are swapped here instead of negating the result, which gives
                // descending name order. It reuses the same name comparison as the ascending case.
                return CompareUtils.compare((p2 as BookSource).bookSourceName, source.bookSourceName)
            }

            // disabled first, then by name
            4 -> {
                val source = p1 as BookSource
                val source1 = p2 as BookSource
                // This branch does not negate the result, so disabled sources (false) sort before
                // enabled ones. It is the mirror of the enabled-first ordering.
                val compare = source.enabled.compareTo(source1.enabled)
                return if (compare == 0) {
                    CompareUtils.compare(source.bookSourceName, source1.bookSourceName)
                } else {
                    compare
                }
            }

            5 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -1360707797,
                            changed,
                            -1,
                            "io.legado.app.ui.book.storage.ComposableSingletons${'$'}StorageManageScreenKt.lambda${'$'}-1360707797.<anonymous> (StorageManageScreen.kt:116)"
                        )
                    }
                    // inlined Column layout node
                    val modifierCompanion = Modifier.Companion
                    // The column stacks its children from the top and aligns them to the start
                    // edge. The only child here is the title text.
                    val policy: MeasurePolicy = ColumnKt.columnMeasurePolicy(
                        Arrangement.Top,
                        Alignment.Start,
                        composer,
                        0
                    )
                    val currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                    val currentCompositionLocalMap: CompositionLocalMap = composer.currentCompositionLocalMap
                    val modifier = ComposedModifierKt.materializeModifier(composer, modifierCompanion)
                    val nodeFactory = ComposeUiNode.Companion
                    val constructor = nodeFactory.Constructor
                    // A layout node can only be emitted into a composition whose applier exists.
                    // Without it, invalidApplier throws before any node is created.
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    // startReusableNode opens a node group that must be closed by the endNode call
                    // below. Any early return between the two would leave the composer unbalanced.
                    composer.startReusableNode()
                    // On first composition a new layout node is created. On recomposition the
                    // existing node is reused instead, so state attached to it is kept.
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    // The measure policy and composition locals are applied to the node before the
                    // modifier is set, and before any child is emitted inside it.
                    val updater = Updater.`constructor-impl`(composer)
                    val setCompositeKeyHash = androidx.camera.core.processing.util.a_2.v(
                        nodeFactory,
                        updater,
                        policy,
                        updater,
                        currentCompositionLocalMap
                    )
                    // The composite key hash is written only on insert or when it differs from the
                    // remembered value. This avoids rewriting it on every recomposition.
                    if (updater.inserting || updater.rememberedValue() != currentCompositeKeyHash) {
                        androidx.camera.core.processing.util.a_2.A(
                            setCompositeKeyHash,
                            currentCompositeKeyHash,
                            updater,
                            currentCompositeKeyHash
                        )
                    }
                    // The materialized modifier is set last, after the key hash, so the node
                    // receives the modifier resolved for this composer.
                    Updater.`set-impl`(updater, modifier, nodeFactory.SetModifier)
                    // The trailing integers mark which parameters take their default values. If
                    // arguments are added or moved, those masks must change with them, or the
                    // defaults will land on the wrong parameters.
                    TextKt.`Text--4IGK_g`(
                        "存储管理",
                        null,
                        0,
                        0,
                        null,
                        null,
                        null,
                        0,
                        null,
                        null,
                        0,
                        0,
                        false,
                        0,
                        0,
                        null,
                        TextStyle.`copy-p1EtxEg${'$'}default`(
                            MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.`$stable`).getTitleLarge(),
                            0,
                            TextUnitKt.getSp(20),
                            FontWeight.Companion.getMedium(),
                            null,
                            null,
                            null,
                            null,
                            0,
                            null,
                            null,
                            null,
                            0,
                            null,
                            null,
                            null,
                            0,
                            0,
                            0,
                            null,
                            null,
                            null,
                            0,
                            0,
                            null,
                            16777209,
                            null
                        ),
                        composer,
                        6,
                        0,
                        65534
                    )
                    // This closes the node opened by startReusableNode. It must come after the
                    // child Text so that the text becomes the column's child.
                    composer.endNode()
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            6 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            223409772,
                            changed,
                            -1,
                            "io.legado.app.ui.book.storage.ComposableSingletons${'$'}StorageManageScreenKt.lambda${'$'}223409772.<anonymous> (StorageManageScreen.kt:128)"
                        )
                    }
                    // Only the icon and its description are passed; size and tint use the Icon
                    // defaults. The description is what accessibility services read aloud.
                    IconKt.`Icon-ww6aTOc`(Icons.Default.ArrowBack, "返回", null, 0, composer, 48, 12)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            7 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -1037295171,
                            changed,
                            -1,
                            "io.legado.app.ui.book.storage.ComposableSingletons${'$'}StorageManageScreenKt.lambda${'$'}-1037295171.<anonymous> (StorageManageScreen.kt:133)"
                        )
                    }
                    IconKt.`Icon-ww6aTOc`(Icons.Default.Refresh, "刷新", null, 0, composer, 48, 12)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            8 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -1277862092,
                            changed,
                            -1,
                            "io.legado.app.ui.book.storage.ComposableSingletons${'$'}StorageManageScreenKt.lambda${'$'}-1277862092.<anonymous> (StorageManageScreen.kt:136)"
                        )
                    }
                    IconKt.`Icon-ww6aTOc`(
                        Icons.Default.DeleteSweep,
                        "一键清理",
                        null,
                        0,
                        composer,
                        48,
                        12
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            9 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            1011062145,
                            changed,
                            -1,
                            "io.legado.app.ui.book.storage.ComposableSingletons${'$'}StorageManageScreenKt.lambda${'$'}1011062145.<anonymous> (StorageManageScreen.kt:193)"
                        )
                    }
                    IconKt.`Icon-ww6aTOc`(Icons.Default.Refresh, "重试", null, 0, composer, 48, 12)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            10 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            470535147,
                            changed,
                            -1,
                            "io.legado.app.ui.config.ComposableSingletons${'$'}CoverHtmlCodeScreenKt.lambda${'$'}470535147.<anonymous> (CoverHtmlCodeScreen.kt:186)"
                        )
                    }
                    IconKt.`Icon-ww6aTOc`(Icons.Default.Sort, "模板列表", null, 0, composer, 48, 12)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            11 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -446825950,
                            changed,
                            -1,
                            "io.legado.app.ui.config.ComposableSingletons${'$'}CoverHtmlCodeScreenKt.lambda${'$'}-446825950.<anonymous> (CoverHtmlCodeScreen.kt:207)"
                        )
                    }
                    // The label comes from a string resource, so it follows the device locale,
                    // unlike the literal strings used elsewhere in this class.
                    TextKt.`Text--4IGK_g`(
                        StringResources_androidKt.stringResource(R.string.cover_html_template_name, composer, 0),
                        null,
                        0,
                        0,
                        null,
                        null,
                        null,
                        0,
                        null,
                        null,
                        0,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        131070
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            12 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            5112510,
                            changed,
                            -1,
                            "io.legado.app.ui.config.ComposableSingletons${'$'}CoverHtmlCodeScreenKt.lambda${'$'}5112510.<anonymous> (CoverHtmlCodeScreen.kt:229)"
                        )
                    }
                    TextKt.`Text--4IGK_g`(
                        StringResources_androidKt.stringResource(R.string.cover_html_book_name, composer, 0),
                        null,
                        0,
                        0,
                        null,
                        null,
                        null,
                        0,
                        null,
                        null,
                        0,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        131070
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            13 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -760814105,
                            changed,
                            -1,
                            "io.legado.app.ui.config.ComposableSingletons${'$'}CoverHtmlCodeScreenKt.lambda${'$'}-760814105.<anonymous> (CoverHtmlCodeScreen.kt:236)"
                        )
                    }
                    TextKt.`Text--4IGK_g`(
                        StringResources_androidKt.stringResource(R.string.cover_html_author, composer, 0),
                        null,
                        0,
                        0,
                        null,
                        null,
                        null,
                        0,
                        null,
                        null,
                        0,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        131070
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            14 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -868376984,
                            changed,
                            -1,
                            "io.legado.app.ui.config.ComposableSingletons${'$'}CoverHtmlCodeScreenKt.lambda${'$'}-868376984.<anonymous> (CoverHtmlCodeScreen.kt:129)"
                        )
                    }
                    TextKt.`Text--4IGK_g`(
                        StringResources_androidKt.stringResource(R.string.cover_html_save_changes, composer, 0),
                        null,
                        0,
                        0,
                        null,
                        null,
                        null,
                        0,
                        null,
                        null,
                        0,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        131070
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            15 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            817522951,
                            changed,
                            -1,
                            "io.legado.app.ui.config.ComposableSingletons${'$'}CoverHtmlCodeScreenKt.lambda${'$'}817522951.<anonymous> (CoverHtmlCodeScreen.kt:130)"
                        )
                    }
                    TextKt.`Text--4IGK_g`(
                        StringResources_androidKt.stringResource(R.string.cover_html_unsaved_hint, composer, 0),
                        null,
                        0,
                        0,
                        null,
                        null,
                        null,
                        0,
                        null,
                        null,
                        0,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        131070
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            16 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -106337063,
                            changed,
                            -1,
                            "io.legado.app.ui.config.ComposableSingletons${'$'}CoverHtmlCodeScreenKt.lambda${'$'}-106337063.<anonymous> (CoverHtmlCodeScreen.kt:173)"
                        )
                    }
                    // The bold weight and the titleLarge style are passed explicitly. Their bits
                    // are cleared from the default mask, while the other parameters keep their
                    // defaults.
                    TextKt.`Text--4IGK_g`(
                        StringResources_androidKt.stringResource(R.string.cover_html_code, composer, 0),
                        null,
                        0,
                        0,
                        null,
                        FontWeight.Companion.getBold(),
                        null,
                        0,
                        null,
                        null,
                        0,
                        0,
                        false,
                        0,
                        0,
                        null,
                        MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.`$stable`).getTitleLarge(),
                        composer,
                        196608,
                        0,
                        65502
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            17 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            2121007194,
                            changed,
                            -1,
                            "io.legado.app.ui.config.ComposableSingletons${'$'}CoverHtmlCodeScreenKt.lambda${'$'}2121007194.<anonymous> (CoverHtmlCodeScreen.kt:181)"
                        )
                    }
                    IconKt.`Icon-ww6aTOc`(Icons.Default.Close, "关闭", null, 0, composer, 48, 12)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            18 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -622992830,
                            changed,
                            -1,
                            "io.legado.app.ui.config.ComposableSingletons${'$'}CoverHtmlTemplateListScreenKt.lambda${'$'}-622992830.<anonymous> (CoverHtmlTemplateListScreen.kt:59)"
                        )
                    }
                    TextKt.`Text--4IGK_g`(
                        StringResources_androidKt.stringResource(R.string.cover_html_template, composer, 0),
                        null,
                        0,
                        0,
                        null,
                        FontWeight.Companion.getBold(),
                        null,
                        0,
                        null,
                        null,
                        0,
                        0,
                        false,
                        0,
                        0,
                        null,
                        MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.`$stable`).getTitleLarge(),
                        composer,
                        196608,
                        0,
                        65502
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            19 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -274048351,
                            changed,
                            -1,
                            "io.legado.app.ui.config.ComposableSingletons${'$'}CoverHtmlTemplateListScreenKt.lambda${'$'}-274048351.<anonymous> (CoverHtmlTemplateListScreen.kt:67)"
                        )
                    }
                    IconKt.`Icon-ww6aTOc`(Icons.Default.Close, "关闭", null, 0, composer, 48, 12)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            20 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            503994608,
                            changed,
                            -1,
                            "io.legado.app.ui.config.ComposableSingletons${'$'}CoverHtmlTemplateListScreenKt.lambda${'$'}503994608.<anonymous> (CoverHtmlTemplateListScreen.kt:72)"
                        )
                    }
                    IconKt.`Icon-ww6aTOc`(Icons.Default.Add, "新建", null, 0, composer, 48, 12)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            21 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            1998213215,
                            changed,
                            -1,
                            "io.legado.app.ui.config.ComposableSingletons${'$'}CoverHtmlTemplateListScreenKt.lambda${'$'}1998213215.<anonymous> (CoverHtmlTemplateListScreen.kt:197)"
                        )
                    }
                    // The edit tint comes from the theme's primary color, so it follows the
                    // current color scheme and is not fixed.
                    IconKt.`Icon-ww6aTOc`(
                        Icons.Default.Edit,
                        "编辑",
                        SizeKt.`size-3ABfNKs`(Modifier.Companion, Dp.`constructor-impl`(22f)),
                        MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.`$stable`).`getPrimary-0d7_KjU`(),
                        composer,
                        432,
                        0
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            22 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -368695594,
                            changed,
                            -1,
                            "io.legado.app.ui.config.ComposableSingletons${'$'}CoverHtmlTemplateListScreenKt.lambda${'$'}-368695594.<anonymous> (CoverHtmlTemplateListScreen.kt:209)"
                        )
                    }
                    // The delete icon uses the theme's error color, which marks the action as
                    // destructive.
                    IconKt.`Icon-ww6aTOc`(
                        Icons.Default.Delete,
                        "删除",
                        SizeKt.`size-3ABfNKs`(Modifier.Companion, Dp.`constructor-impl`(22f)),
                        MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.`$stable`).`getError-0d7_KjU`(),
                        composer,
                        432,
                        0
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            23 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            638909587,
                            changed,
                            -1,
                            "io.legado.app.ui.config.ComposableSingletons${'$'}FileValidationDialogKt.lambda${'$'}638909587.<anonymous> (FileValidationDialog.kt:188)"
                        )
                    }
                    // The help icon also uses the error color at 20 dp. It is the same tint as the
                    // delete icon but a different size.
                    IconKt.`Icon-ww6aTOc`(
                        Icons.Default.Help,
                        "查看详情",
                        SizeKt.`size-3ABfNKs`(Modifier.Companion, Dp.`constructor-impl`(20f)),
                        MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.`$stable`).`getError-0d7_KjU`(),
                        composer,
                        432,
                        0
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            24 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            1189990969,
                            changed,
                            -1,
                            "io.legado.app.ui.config.covergallery.ComposableSingletons${'$'}CoverGalleryScreenKt.lambda${'$'}1189990969.<anonymous> (CoverGalleryScreen.kt:506)"
                        )
                    }
                    // The tint comes from ComposeColorHelper rather than MaterialTheme, which
                    // matches the edit icon at index 0.
                    IconKt.`Icon-ww6aTOc`(
                        Icons.Default.MoreVert,
                        "更多",
                        null,
                        ComposeColorHelper.iconColor(composer),
                        composer,
                        48,
                        4
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            25 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -1108282020,
                            changed,
                            -1,
                            "io.legado.app.ui.config.covergallery.ComposableSingletons${'$'}CoverGalleryScreenKt.lambda${'$'}-1108282020.<anonymous> (CoverGalleryScreen.kt:532)"
                        )
                    }
                    TextKt.`Text--4IGK_g`(
                        "重新随机",
                        null,
                        0,
                        0,
                        null,
                        null,
                        null,
                        0,
                        null,
                        null,
                        0,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        6,
                        0,
                        131070
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            26 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            2086933727,
                            changed,
                            -1,
                            "io.legado.app.ui.config.covergallery.ComposableSingletons${'$'}CoverGalleryScreenKt.lambda${'$'}2086933727.<anonymous> (CoverGalleryScreen.kt:537)"
                        )
                    }
                    // A null content description means accessibility services treat this icon as
                    // decorative, so the text beside it carries the meaning.
                    IconKt.`Icon-ww6aTOc`(Icons.Default.Casino, null, null, 0, composer, 48, 12)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            27 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -1657659336,
                            changed,
                            -1,
                            "io.legado.app.ui.config.covergallery.ComposableSingletons${'$'}CoverGalleryScreenKt.lambda${'$'}-1657659336.<anonymous> (CoverGalleryScreen.kt:541)"
                        )
                    }
                    TextKt.`Text--4IGK_g`(
                        "导出为zip",
                        null,
                        0,
                        0,
                        null,
                        null,
                        null,
                        0,
                        null,
                        null,
                        0,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        6,
                        0,
                        131070
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            28 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            1897034427,
                            changed,
                            -1,
                            "io.legado.app.ui.config.covergallery.ComposableSingletons${'$'}CoverGalleryScreenKt.lambda${'$'}1897034427.<anonymous> (CoverGalleryScreen.kt:546)"
                        )
                    }
                    // This icon has no description either. The adjacent text label supplies the
                    // meaning.
                    IconKt.`Icon-ww6aTOc`(Icons.Default.FileUpload, null, null, 0, composer, 48, 12)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            else -> {
                // Every index not matched above, including negative values and anything past 28,
                // lands here and renders the rename label. An unexpected index therefore shows
                // this text instead of failing.
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            419786425,
                            changed,
                            -1,
                            "io.legado.app.ui.config.covergallery.ComposableSingletons${'$'}CoverGalleryScreenKt.lambda${'$'}419786425.<anonymous> (CoverGalleryScreen.kt:549)"
                        )
                    }
                    TextKt.`Text--4IGK_g`(
                        "重命名",
                        null,
                        0,
                        0,
                        null,
                        null,
                        null,
                        0,
                        null,
                        null,
                        0,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        6,
                        0,
                        131070
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
