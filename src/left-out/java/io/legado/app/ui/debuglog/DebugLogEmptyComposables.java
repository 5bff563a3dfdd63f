/*
 * Holds one composable lambda singleton, built once at class load with a fixed key, tracking off
 * and DebugComposableLambdas argument 20.
 */
package io.legado.app.ui.debuglog;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import io.legado.app.ui.debug.DebugComposableLambdas;

public abstract class DebugLogEmptyComposables {
    public static final ComposableLambda DebugLogEmptyLambda = ComposableLambdaKt.composableLambdaInstance(1361263805, false, new DebugComposableLambdas(20));
}
