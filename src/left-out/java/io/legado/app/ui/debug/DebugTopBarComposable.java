/*
 * Draws a Material 3 top app bar for two screens, picked by mode, which each constructor fixes:
 * the ClipboardManager overload sets mode 0 and the other overload sets mode 1. Compose calls
 * invoke with a Composer and change flags. When those flags allow it, invoke builds the bar colors
 * from the theme's secondary scheme. It then hands TopAppBar the screen's title, a remembered
 * navigation-icon lambda made from onBack, and a remembered actions lambda that holds the context
 * and every captured state. The extra field carries what differs between the screens: the
 * clipboard for one, one more state for the other.
 */
package io.legado.app.ui.debug;

import android.content.Context;

import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ClipboardManager;

import app.ui.compose.ComposeContentLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Top app bar of the curl test screen (mode 0) and the HTTP debug screen (mode 1).
 */
public final class DebugTopBarComposable implements Function2 {
	public final int mode;
	public final Function0 onBack;
	/**
	 * Holds a ClipboardManager when mode is 0 and a MutableState when mode is 1. invoke casts it
	 * according to mode, relying on the pairing each constructor sets up.
	 */
	public final Object extra;
	public final Context context;
	public final MutableState stateE;
	public final MutableState stateG;
	public final MutableState stateI;
	public final MutableState stateR;
	public final MutableState stateU;
	public final MutableState stateV;
	public final MutableState stateW;
	public final MutableState textState;

	/**
	 * This mode 1 constructor stores the trailing state as extra, which is later passed to the
	 * actions lambda as its last argument.
	 */
	public DebugTopBarComposable(Function0 onBack, MutableState textState, Context context, MutableState stateE, MutableState stateG, MutableState stateI, MutableState stateR, MutableState stateU, MutableState stateV, MutableState stateW, MutableState extra) {
		this.mode = 1;
		this.onBack = onBack;
		this.textState = textState;
		this.context = context;
		this.stateE = stateE;
		this.stateG = stateG;
		this.stateI = stateI;
		this.stateR = stateR;
		this.stateU = stateU;
		this.stateV = stateV;
		this.stateW = stateW;
		this.extra = extra;
	}

	/**
	 * This mode 0 constructor stores the clipboard as extra, and textState is its fourth parameter
	 * rather than its second.
	 */
	public DebugTopBarComposable(Function0 onBack, ClipboardManager extra, Context context, MutableState textState, MutableState stateE, MutableState stateG, MutableState stateI, MutableState stateR, MutableState stateU, MutableState stateV, MutableState stateW) {
		this.mode = 0;
		this.onBack = onBack;
		this.extra = extra;
		this.context = context;
		this.textState = textState;
		this.stateE = stateE;
		this.stateG = stateG;
		this.stateI = stateI;
		this.stateR = stateR;
		this.stateU = stateU;
		this.stateV = stateV;
		this.stateW = stateW;
	}

    @Override
    public Object invoke(Object obj, Object obj2) {
        switch (mode) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // When the low two flag bits equal 2, no inputs changed, so shouldExecute may skip
                // the body and the else branch jumps past this group. Bit 1 forces execution.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Trace markers are written only while a composition trace is recording, and
                    // each start is paired with the traceEventEnd call below it.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-804348394, intValue, -1, "io.legado.app.ui.debug.CurlTestScreen.<anonymous> (CurlTestScreen.kt:157)");
                    }
                    TopAppBarDefaults topAppBarDefaults = TopAppBarDefaults.INSTANCE;
                    MaterialTheme materialTheme = MaterialTheme.INSTANCE;
                    // The container and the scrolled container both use the secondary color, and
                    // the navigation icon, title and action icons use onSecondary. The bar
                    // therefore keeps one color when content scrolls under it.
                    TopAppBarColors topAppBarColors_zjMxDiM = topAppBarDefaults.topAppBarColors_zjMxDiM(materialTheme.getColorScheme(composer, MaterialTheme.$stable).getSecondary_0d7_KjU(), materialTheme.getColorScheme(composer, MaterialTheme.$stable).getSecondary_0d7_KjU(), materialTheme.getColorScheme(composer, MaterialTheme.$stable).getOnSecondary_0d7_KjU(), materialTheme.getColorScheme(composer, MaterialTheme.$stable).getOnSecondary_0d7_KjU(), materialTheme.getColorScheme(composer, MaterialTheme.$stable).getOnSecondary_0d7_KjU(), composer, TopAppBarDefaults.$stable << 15, 0);
                    // rememberComposableLambda keeps the same lambda instance across
                    // recompositions. Here the actions lambda receives the clipboard first, then
                    // the context, then the states.
                    AppBarKt.TopAppBar_GHTll3U(CurlTestComposables.topBarTitle, null, ComposableLambdaKt.rememberComposableLambda(-1477941232, true, new ComposeContentLambda(20, onBack), composer, 54), ComposableLambdaKt.rememberComposableLambda(1812182791, true, new TopBarActionsLambda((ClipboardManager) extra, context, textState, stateE, stateG, stateI, stateR, stateU, stateV, stateW), composer, 54), 0.0f, null, topAppBarColors_zjMxDiM, null, composer, 3462, 178);
                    if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
			default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(-1430430480, intValue2, -1, "io.legado.app.ui.debug.HttpDebugScreen.<anonymous> (HttpDebugScreen.kt:197)");
                    TopAppBarDefaults topAppBarDefaults2 = TopAppBarDefaults.INSTANCE;
                    MaterialTheme materialTheme2 = MaterialTheme.INSTANCE;
                    TopAppBarColors topAppBarColors_zjMxDiM2 = topAppBarDefaults2.topAppBarColors_zjMxDiM(materialTheme2.getColorScheme(composer2, MaterialTheme.$stable).getSecondary_0d7_KjU(), materialTheme2.getColorScheme(composer2, MaterialTheme.$stable).getSecondary_0d7_KjU(), materialTheme2.getColorScheme(composer2, MaterialTheme.$stable).getOnSecondary_0d7_KjU(), materialTheme2.getColorScheme(composer2, MaterialTheme.$stable).getOnSecondary_0d7_KjU(), materialTheme2.getColorScheme(composer2, MaterialTheme.$stable).getOnSecondary_0d7_KjU(), composer2, TopAppBarDefaults.$stable << 15, 0);
                    // This builds the same bar for the HTTP debug screen. Its actions lambda takes
                    // textState first and the extra state last, an argument order that differs
                    // from mode 0.
                    AppBarKt.TopAppBar_GHTll3U(HttpDebugComposables.topBarTitle, null, ComposableLambdaKt.rememberComposableLambda(-213086102, true, new ComposeContentLambda(25, onBack), composer2, 54), ComposableLambdaKt.rememberComposableLambda(500170145, true, new TopBarActionsLambda(textState, context, stateE, stateG, stateI, stateR, stateU, stateV, stateW, (MutableState) extra), composer2, 54), 0.0f, null, topAppBarColors_zjMxDiM2, null, composer2, 3462, 178);
                    if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd();
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
		}
	}
}
