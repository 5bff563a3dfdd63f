/*
 * Holds ten shared composable lambdas, each created once when the class initializes and then
 * reused by every caller that reads the field. Each one wraps a DebugComposableLambdas or
 * DebugButtonLabels block, built with its own int argument and given a fixed group key.
 */
package io.legado.app.ui.debug;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class DebugComposables {

	/**
	 * The false argument creates the lambda untracked. The int before it is the key Compose uses
	 * to identify this lambda's group, and each field here uses a different key.
	 */
	public static final ComposableLambda contentOne = ComposableLambdaKt.composableLambdaInstance(1433049364, false, new DebugComposableLambdas(11));
	public static final ComposableLambda contentTwo = ComposableLambdaKt.composableLambdaInstance(-386874539, false, new DebugComposableLambdas(12));
	public static final ComposableLambda contentThree = ComposableLambdaKt.composableLambdaInstance(-748185180, false, new DebugComposableLambdas(13));
	public static final ComposableLambda contentFour = ComposableLambdaKt.composableLambdaInstance(-883006100, false, new DebugComposableLambdas(14));
	public static final ComposableLambda contentFive = ComposableLambdaKt.composableLambdaInstance(-53685419, false, new DebugButtonLabels(9));
	public static final ComposableLambda contentSix = ComposableLambdaKt.composableLambdaInstance(-763389588, false, new DebugComposableLambdas(15));
	public static final ComposableLambda contentSeven = ComposableLambdaKt.composableLambdaInstance(-1477274828, false, new DebugComposableLambdas(16));
	public static final ComposableLambda contentEight = ComposableLambdaKt.composableLambdaInstance(930949853, false, new DebugButtonLabels(10));
	public static final ComposableLambda contentNine = ComposableLambdaKt.composableLambdaInstance(-923349125, false, new DebugButtonLabels(11));
	public static final ComposableLambda contentTen = ComposableLambdaKt.composableLambdaInstance(947261259, false, new DebugComposableLambdas(17));
}
