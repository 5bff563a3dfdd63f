/*
 * Builds Jetpack Compose UI by driving the Composer directly, and the kind passed at construction
 * picks which content is emitted. Each branch takes its ColumnScope, Composer and change flags
 * from the three invoke arguments. It then opens layout nodes with start, create-or-use and
 * endNode calls, remembers its click handlers in composition slots, and returns Unit. Kind 0 emits
 * a titled card with an icon button that toggles a dropdown menu, followed by a selectable text
 * block. That menu's items come from a nested instance of this class with kind 1. The remaining
 * kind emits a titled card with a text field and a full-width button, and the handlers built here
 * receive the same context and states that the layout reads.
 */
package io.legado.app.ui.debug

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.text.selection.SelectionContainerKt
import androidx.compose.material3.AndroidMenu_androidKt
import androidx.compose.material3.ButtonKt
import androidx.compose.material3.IconButtonKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextFieldKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import io.legado.app.R
import io.legado.app.ui.book.read.ReadClickAction
import io.legado.app.ui.book.readRecord.DropdownTextLabel
import io.legado.app.ui.book.readRecord.RecordButtonAction
import io.legado.app.ui.config.covergallery.BooleanToggleHandler

/**
 * Acts as a three-argument composable lambda that rememberComposableLambda invokes with a scope,
 * the Composer and the change flags. expandedState is cast to Boolean in kind 0 but to String in
 * the last branch, so each instance's state must hold the type its kind reads. contentState is
 * only passed on to the text label and the menu actions.
 */
class DebugScreenContent(private val context: Context, private val expandedState: MutableState<Any?>, private val contentState: MutableState<Any?>, private val kind: Int = 0) : Function3<Any?, Any?, Any?, Any?> {
    // kind 0: curl test response card, 1: its dropdown menu items, else: timestamp converter card
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        // Every branch returns this Unit value; the visible result comes entirely from the nodes
        // and slots written to the Composer.
        val items = Unit
        when (kind) {
            0 -> {
                val items2: ColumnScope = p1 as ColumnScope
                val it: Composer = p2 as Composer
                val traceInProgress: Int = p3 as Int
                // The body is skipped only when the flags say nothing changed. With flags 16, 16
                // and 17 gives 16, so the first argument is false and the Composer may skip. With
                // flags 0 or 17 the result differs from 16 and the card is composed. The low bit
                // goes in as the second argument.
                if (it.shouldExecute(traceInProgress and 17 != 16, traceInProgress and 1)) {
                    // Tracing is recorded only while a trace is active, and each traceEventStart
                    // in this class is paired with a traceEventEnd at the end of the same branch.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1924150951, traceInProgress, -1, "io.legado.app.ui.debug.CurlTestScreen.<anonymous>.<anonymous>.<anonymous> (CurlTestScreen.kt:386)")
                    }
                    var composer: Composer = it
                    // The outer Column gets 16 dp padding on every side. The header Row, Spacer
                    // and SelectionContainer below are its children until the last endNode of this
                    // branch.
                    val modifier125 = PaddingKt.`padding-3ABfNKs`(Modifier.Companion as Modifier, Dp.`constructor-impl`(16f))
                    var composer4: Composer = composer
                    val measurePolicy207 = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer4, 0)
                    var composer3 = composer
                    // The composite key hash marks this node's place in the composition. It is
                    // written to the node only when inserting or when it differs from the
                    // remembered value, so unchanged recompositions skip that write.
                    val traceInProgress4 = ComposablesKt.getCurrentCompositeKeyHash(composer3, 0)
                    var currentComposer = composer
                    val currentCompositionLocalMap = currentComposer.currentCompositionLocalMap
                    var modifier2 = modifier125
                    var composer2 = composer
                    // Composed modifiers are resolved against this composition before the result
                    // is set on the node.
                    val modifier4 = ComposedModifierKt.materializeModifier(composer2, modifier2)
                    var composer5 = composer
                    val function63 = ComposeUiNode.Constructor
                    // A node can only be emitted with an applier attached; otherwise
                    // invalidApplier raises an error before any node is started.
                    if (currentComposer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    // Each startReusableNode must be balanced by an endNode. On first composition
                    // a new layout node is built from the constructor; afterwards the existing
                    // node is reused.
                    composer5.startReusableNode()
                    if (composer5.inserting) {
                        composer5.createNode(function63)
                    } else {
                        composer5.useNode()
                    }
                    // Measure policy, resolved locals, key hash and modifier are applied to the
                    // node in this order before any child is emitted.
                    var composer6: Composer = Updater.`constructor-impl`(composer2)
                    Updater.`set-impl`(composer6, measurePolicy207, ComposeUiNode.SetMeasurePolicy)
                    Updater.`set-impl`(composer6, currentCompositionLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer6.inserting || composer6.rememberedValue() != traceInProgress4) {
                        composer6.updateRememberedValue(traceInProgress4)
                        composer6.apply(traceInProgress4, setCompositeKeyHash)
                    }
                    Updater.`set-impl`(composer6, modifier4, ComposeUiNode.SetModifier)
                    var composer7: Composer = composer2
                    val modifier5 = ColumnScopeInstance
                    val modifier6 = SizeKt.`fillMaxWidth$default`(Modifier.Companion as Modifier, 0.0f, 1, null)
                    // The header spans the full width with SpaceBetween: the title sits at the
                    // start and the box holding the menu button at the end, both centered
                    // vertically.
                    val measurePolicy208 = RowKt.rowMeasurePolicy(Arrangement.SpaceBetween, Alignment.CenterVertically, composer7, 54)
                    val traceInProgress5 = ComposablesKt.getCurrentCompositeKeyHash(composer7, 0)
                    var currentComposer2 = composer2
                    val currentCompositionLocalMap2 = currentComposer2.currentCompositionLocalMap
                    var modifier3 = modifier6
                    var composer8: Composer = composer2
                    val modifier7 = ComposedModifierKt.materializeModifier(composer8, modifier3)
                    var composer9: Composer = composer2
                    val function64 = ComposeUiNode.Constructor
                    if (currentComposer2.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer9.startReusableNode()
                    if (composer9.inserting) {
                        composer9.createNode(function64)
                    } else {
                        composer9.useNode()
                    }
                    val composer10: Composer = Updater.`constructor-impl`(composer8)
                    Updater.`set-impl`(composer10, measurePolicy208, ComposeUiNode.SetMeasurePolicy)
                    Updater.`set-impl`(composer10, currentCompositionLocalMap2, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash2 = ComposeUiNode.SetCompositeKeyHash
                    if (composer10.inserting || composer10.rememberedValue() != traceInProgress5) {
                        composer10.updateRememberedValue(traceInProgress5)
                        composer10.apply(traceInProgress5, setCompositeKeyHash2)
                    }
                    Updater.`set-impl`(composer10, modifier7, ComposeUiNode.SetModifier)
                    val modifier8: RowScopeInstance = RowScopeInstance
                    // The title uses the response-body string in bold, with the primary color of
                    // the current color scheme and the titleSmall style.
                    val string66 = StringResources_androidKt.stringResource(R.string.debug_response_body, composer2, 0)
                    val materialTheme = MaterialTheme
                    val stable3 = MaterialTheme.`$stable`
                    val titleSmall: TextStyle = materialTheme.getTypography(composer2, stable3).titleSmall
                    TextKt.`Text--4IGK_g`(string66, null as Modifier?, materialTheme.getColorScheme(composer2, stable3).primary, 0L, null, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleSmall, composer, 196608, 0, 65498)
                    var composer11: Composer = composer2
                    // The Box holds both the icon button and its DropdownMenu, so the menu is
                    // placed relative to that box.
                    val measurePolicy209 = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val traceInProgress6 = ComposablesKt.getCurrentCompositeKeyHash(composer11, 0)
                    var currentComposer3 = composer2
                    val currentCompositionLocalMap3 = currentComposer3.currentCompositionLocalMap
                    var modifier9: Modifier = Modifier.Companion
                    var composer12: Composer = composer2
                    val modifier10 = ComposedModifierKt.materializeModifier(composer12, modifier9)
                    val composer13: Composer = composer2
                    val function65 = ComposeUiNode.Constructor
                    if (currentComposer3.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer13.startReusableNode()
                    if (composer13.inserting) {
                        composer13.createNode(function65)
                    } else {
                        composer13.useNode()
                    }
                    var composer14: Composer = Updater.`constructor-impl`(composer11)
                    Updater.`set-impl`(composer14, measurePolicy209, ComposeUiNode.SetMeasurePolicy)
                    Updater.`set-impl`(composer14, currentCompositionLocalMap3, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash3 = ComposeUiNode.SetCompositeKeyHash
                    if (composer14.inserting || composer14.rememberedValue() != traceInProgress6) {
                        composer14.updateRememberedValue(traceInProgress6)
                        composer14.apply(traceInProgress6, setCompositeKeyHash3)
                    }
                    Updater.`set-impl`(composer14, modifier10, ComposeUiNode.SetModifier)
                    val modifier11: BoxScopeInstance = BoxScopeInstance
                    var composer15: Composer = composer
                    // The button handler takes the next remembered slot and is built only when the
                    // slot is Composer.Empty, so it is not rebuilt on recomposition. Slots are
                    // matched by position, so these remember steps must keep their order and must
                    // not become conditional.
                    var boxScopeInstance = composer15.rememberedValue()
                    if (boxScopeInstance == Composer.Empty) {
                        boxScopeInstance = BooleanToggleHandler(expandedState, 4)
                        composer15.updateRememberedValue(boxScopeInstance)
                    }
                    IconButtonKt.IconButton(boxScopeInstance as Function0<Unit>, null as Modifier?, false, null, null, CurlTestComposables.l, composer, 196614, 30)
                    // Menu visibility is read directly from expandedState; the cast fails if this
                    // kind's state holds anything other than a Boolean.
                    val booleanValue = expandedState.value as Boolean
                    // A second handler, built from the same state with a different kind number,
                    // becomes the menu's dismiss callback.
                    var rememberedValue6 = composer2.rememberedValue()
                    if (rememberedValue6 == Composer.Empty) {
                        rememberedValue6 = BooleanToggleHandler(expandedState, 5)
                        composer2.updateRememberedValue(rememberedValue6)
                    }
                    // The menu content is a new instance of this class with kind 1 that shares the
                    // context and both states. Key 1978255362 matches the trace key used in that
                    // branch.
                    AndroidMenu_androidKt.`DropdownMenu-IlH_yew`(booleanValue, rememberedValue6 as Function0<Unit>, null as Modifier?, 0L, null, null, null, 0L, 0.0f, 0.0f, null, ComposableLambdaKt.rememberComposableLambda(1978255362, true, DebugScreenContent(context, expandedState, contentState, 1), composer, 54), composer2, 48, 48, 2044)
                    // Closes the Box and then the header Row, in the reverse of the order they
                    // were started.
                    composer2.endNode()
                    composer2.endNode()
                    // Leaves an 8 dp vertical gap between the header and the body text.
                    SpacerKt.Spacer(SizeKt.`height-3ABfNKs`(Modifier.Companion as Modifier, Dp.`constructor-impl`(8f)), composer, 6)
                    // The body sits inside a SelectionContainer so its text can be selected. Its
                    // content lambda is built from contentState.
                    SelectionContainerKt.SelectionContainer(null as Modifier?, ComposableLambdaKt.rememberComposableLambda(238078446, true, DropdownTextLabel(contentState, 8), composer, 54), composer2, 48, 1)
                    // Closes the padded Column opened at the start of this branch, making three
                    // start and three end calls in all.
                    composer2.endNode()
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    // When skipped, the group keeps what was composed last time, and no nodes or
                    // remembered slots are touched.
                    it.skipToGroupEnd()
                }
                return items
            }
            1 -> {
                var items2 = p1 as ColumnScope
                val it2 = p2 as Composer
                val traceInProgress = p3 as Int
                // Same skip rule as kind 0. This branch runs as the DropdownMenu's content, in the
                // scope the menu supplies.
                if (it2.shouldExecute(traceInProgress and 17 != 16, traceInProgress and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1978255362, traceInProgress, -1, "io.legado.app.ui.debug.CurlTestScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CurlTestScreen.kt:406)")
                    }
                    var composer = it2
                    // Three menu items are emitted in a fixed order. Each pairs a text composable
                    // and a leadingIcon composable from CurlTestComposables with a remembered
                    // click handler.
                    val r5: ComposableLambda = CurlTestComposables.m
                    // A handler that captures the Context is rebuilt when changedInstance reports
                    // a different Context instance, or when its slot is still empty. Otherwise the
                    // remembered handler is reused.
                    val changedInstance = composer.changedInstance(context)
                    var rememberedValue1 = composer.rememberedValue()
                    if (changedInstance || rememberedValue1 == Composer.Empty) {
                        rememberedValue1 = DebugResponseAction(context, expandedState, contentState, 0)
                        composer.updateRememberedValue(rememberedValue1)
                    }
                    AndroidMenu_androidKt.DropdownMenuItem(r5, rememberedValue1 as Function0<Unit>, null as Modifier?, CurlTestComposables.n, null, false, null, null, null, composer, 3078, 500)
                    var composer2 = composer
                    val r6: ComposableLambda = CurlTestComposables.o
                    // This handler takes only the two states, so it is created once and kept as
                    // long as the slot lives.
                    var rememberedValue2 = composer2.rememberedValue()
                    if (rememberedValue2 == Composer.Empty) {
                        rememberedValue2 = RecordButtonAction(expandedState, contentState, 3)
                        composer2.updateRememberedValue(rememberedValue2)
                    }
                    AndroidMenu_androidKt.DropdownMenuItem(r6, rememberedValue2 as Function0<Unit>, null as Modifier?, CurlTestComposables.p, null, false, null, null, null, composer2, 3126, 500)
                    var composer3 = composer2
                    val r7: ComposableLambda = CurlTestComposables.q
                    // Follows the same Context rule as the first item, with a different kind
                    // number for DebugResponseAction.
                    val composer4 = composer3.changedInstance(context)
                    var rememberedValue = composer3.rememberedValue()
                    if (composer4 || rememberedValue == Composer.Empty) {
                        rememberedValue = DebugResponseAction(context, expandedState, contentState, 1)
                        composer3.updateRememberedValue(rememberedValue)
                    }
                    AndroidMenu_androidKt.DropdownMenuItem(r7, rememberedValue as Function0<Unit>, null as Modifier?, CurlTestComposables.r, null, false, null, null, null, composer3, 3078, 500)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    it2.skipToGroupEnd()
                }
                return items
            }
            else -> {
                // In this branch expandedState is read as the text field's String value rather
                // than as a menu flag.
                val items4 = p1 as ColumnScope
                val it3 = p2 as Composer
                val traceInProgress2 = p3 as Int
                if (it3.shouldExecute(traceInProgress2 and 17 != 16, traceInProgress2 and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-368602245, traceInProgress2, -1, "io.legado.app.ui.debug.TimestampConvertScreen.<anonymous>.<anonymous>.<anonymous> (TimestampConvertScreen.kt:132)")
                    }
                    val r4 = Modifier.Companion as Modifier
                    // The outer Column again gets 16 dp padding on all sides, and the title row,
                    // spacers, text field and button are emitted inside it.
                    val modifier = PaddingKt.`padding-3ABfNKs`(r4, Dp.`constructor-impl`(16f))
                    val measurePolicy202 = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, it3, 0)
                    val traceInProgress3 = ComposablesKt.getCurrentCompositeKeyHash(it3, 0)
                    val currentComposer4 = it3.currentCompositionLocalMap
                    val modifier3 = ComposedModifierKt.materializeModifier(it3, modifier)
                    val function41 = ComposeUiNode.Constructor
                    if (it3.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    it3.startReusableNode()
                    if (it3.inserting) {
                        it3.createNode(function41)
                    } else {
                        it3.useNode()
                    }
                    val composer5 = Updater.`constructor-impl`(it3)
                    Updater.`set-impl`(composer5, measurePolicy202, ComposeUiNode.SetMeasurePolicy)
                    Updater.`set-impl`(composer5, currentComposer4, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer5.inserting || composer5.rememberedValue() != traceInProgress3) {
                        composer5.updateRememberedValue(traceInProgress3)
                        composer5.apply(traceInProgress3, setCompositeKeyHash)
                    }
                    Updater.`set-impl`(composer5, modifier3, ComposeUiNode.SetModifier)
                    val modifier2 = ColumnScopeInstance
                    val modifier4 = SizeKt.`fillMaxWidth$default`(r4, 0.0f, 1, null)
                    // The title row uses top alignment, unlike kind 0's vertically centered
                    // header, with the title at the start and the icon button at the end.
                    val measurePolicy203 = RowKt.rowMeasurePolicy(Arrangement.SpaceBetween, Alignment.Top, it3, 6)
                    val traceInProgress4 = ComposablesKt.getCurrentCompositeKeyHash(it3, 0)
                    val currentComposer3 = it3.currentCompositionLocalMap
                    val modifier6 = ComposedModifierKt.materializeModifier(it3, modifier4)
                    val function42 = ComposeUiNode.Constructor
                    if (it3.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    it3.startReusableNode()
                    if (it3.inserting) {
                        it3.createNode(function42)
                    } else {
                        it3.useNode()
                    }
                    val composer3 = Updater.`constructor-impl`(it3)
                    Updater.`set-impl`(composer3, measurePolicy203, ComposeUiNode.SetMeasurePolicy)
                    Updater.`set-impl`(composer3, currentComposer3, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash2 = ComposeUiNode.SetCompositeKeyHash
                    if (composer3.inserting || composer3.rememberedValue() != traceInProgress4) {
                        composer3.updateRememberedValue(traceInProgress4)
                        composer3.apply(traceInProgress4, setCompositeKeyHash2)
                    }
                    Updater.`set-impl`(composer3, modifier6, ComposeUiNode.SetModifier)
                    val modifier7 = RowScopeInstance
                    // The title uses the timestamp string resource, styled the same way as the
                    // response-body title.
                    val string = StringResources_androidKt.stringResource(R.string.debug_timestamp_title, it3, 0)
                    val materialTheme = MaterialTheme
                    val stable = MaterialTheme.`$stable`
                    val titleSmall: TextStyle = materialTheme.getTypography(it3, stable).titleSmall
                    TextKt.`Text--4IGK_g`(string, null as Modifier?, materialTheme.getColorScheme(it3, stable).primary, 0L, null, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleSmall, it3, 196608, 0, 65498)
                    // The icon button's handler captures the Context and expandedState, so it is
                    // rebuilt when the Context instance changes.
                    val composer2 = it3.changedInstance(context)
                    var rememberedValue = it3.rememberedValue()
                    if (composer2 || rememberedValue == Composer.Empty) {
                        rememberedValue = ReadClickAction(context, expandedState, 7)
                        it3.updateRememberedValue(rememberedValue)
                    }
                    IconButtonKt.IconButton(rememberedValue as Function0<Unit>, null as Modifier?, false, null, null, DebugComposables.c, it3, 196608, 30)
                    // Closes only the title Row; the spacers, text field and button below remain
                    // children of the padded Column.
                    it3.endNode()
                    SpacerKt.Spacer(SizeKt.`height-3ABfNKs`(r4, Dp.`constructor-impl`(8f)), it3, 6)
                    // The field shows the current String in expandedState, so any write to that
                    // state appears on the next recomposition.
                    val value4 = expandedState.value as String
                    // The change callback is remembered once and reused across recompositions. It
                    // is cast to a String consumer because OutlinedTextField passes it the edited
                    // text.
                    var rememberedValue2 = it3.rememberedValue()
                    if (rememberedValue2 == Composer.Empty) {
                        rememberedValue2 = DateFormatToggler(expandedState, 4)
                        it3.updateRememberedValue(rememberedValue2)
                    }
                    OutlinedTextFieldKt.OutlinedTextField(value4, rememberedValue2 as Function1<String, Unit>, SizeKt.`fillMaxWidth$default`(r4, 0.0f, 1, null), false, false, null, null, DebugComposables.d, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, null, it3, 12583344, 12582912, 0, 8257400)
                    // Leaves a 12 dp gap before the full-width action button.
                    SpacerKt.Spacer(SizeKt.`height-3ABfNKs`(r4, Dp.`constructor-impl`(12f)), it3, 6)
                    // The button's handler receives the Context and both states, and is rebuilt
                    // when the Context instance changes.
                    val composer4 = it3.changedInstance(context)
                    var rememberedValue3 = it3.rememberedValue()
                    if (composer4 || rememberedValue3 == Composer.Empty) {
                        rememberedValue3 = DebugResponseAction(context, expandedState, contentState, 3)
                        it3.updateRememberedValue(rememberedValue3)
                    }
                    ButtonKt.Button(rememberedValue3 as Function0<Unit>, SizeKt.`fillMaxWidth$default`(r4, 0.0f, 1, null), false, null, null, null, null, null, null, DebugComposables.e, it3, 805306416, 508)
                    // Closes the padded Column, making two start and two end calls in this branch.
                    it3.endNode()
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    // Skipping leaves the previously composed card and its remembered handlers
                    // unchanged.
                    it3.skipToGroupEnd()
                }
                return items
            }
        }
    }
}
