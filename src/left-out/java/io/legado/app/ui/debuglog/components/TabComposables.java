/*
 * Holds two composable lambda singletons created at class load with fixed keys, tracking off, and
 * ComposableLambdaDispatcher arguments 22 and 23, following the 17 to 21 used for log items.
 */
package io.legado.app.ui.debuglog.components;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import io.legado.app.ui.debuglog.ComposableLambdaDispatcher;

public abstract class TabComposables {
    public static final ComposableLambda TabLambda1 = ComposableLambdaKt.composableLambdaInstance(2143575370, false, new ComposableLambdaDispatcher(22));
    public static final ComposableLambda TabLambda2 = ComposableLambdaKt.composableLambdaInstance(1798328357, false, new ComposableLambdaDispatcher(23));
}
