/*
 * Holds one composable lambda singleton, created at class load with a fixed key, tracking off and
 * ComposableLambdaDispatcher argument 7.
 */
package io.legado.app.ui.debuglog.components;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import io.legado.app.ui.debuglog.ComposableLambdaDispatcher;

public abstract class CategoryTabComposables {
    public static final ComposableLambda CategoryTabLambda = ComposableLambdaKt.composableLambdaInstance(1455436409, false, new ComposableLambdaDispatcher(7));
}
