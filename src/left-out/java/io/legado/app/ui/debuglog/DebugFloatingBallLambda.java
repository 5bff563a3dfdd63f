/*
 * Holds two composable lambda singletons, created once when the class initializes, each with a
 * fixed key, tracking turned off, and a DebugComposableLambdas built with argument 18 or 19.
 */
package io.legado.app.ui.debuglog;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import io.legado.app.ui.debug.DebugComposableLambdas;

public abstract class DebugFloatingBallLambda {
    public static final ComposableLambda DebugLogPanelLambda = ComposableLambdaKt.composableLambdaInstance(-1970781223, false, new DebugComposableLambdas(18));
    public static final ComposableLambda DebugLogToolbarLambda = ComposableLambdaKt.composableLambdaInstance(-473864391, false, new DebugComposableLambdas(19));
}
