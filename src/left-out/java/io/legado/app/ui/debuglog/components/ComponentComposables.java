/*
 * Holds one composable lambda singleton, created at class load with a fixed key, tracking off and
 * ComposableLambdaDispatcher argument 8.
 */
package io.legado.app.ui.debuglog.components;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import io.legado.app.ui.debuglog.ComposableLambdaDispatcher;

public abstract class ComponentComposables {
    public static final ComposableLambda ComponentLambda = ComposableLambdaKt.composableLambdaInstance(209758584, false, new ComposableLambdaDispatcher(8));
}
