/*
 * Holds three composable lambda singletons created at class load, each with its own fixed key,
 * tracking off, and ComposableLambdaDispatcher arguments 14, 15 and 16. These arguments fall
 * between the preview range and the log-item range.
 */
package io.legado.app.ui.debuglog.components;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import io.legado.app.ui.debuglog.ComposableLambdaDispatcher;

public abstract class StatusComposables {
    public static final ComposableLambda StatusLambda1 = ComposableLambdaKt.composableLambdaInstance(-584229228, false, new ComposableLambdaDispatcher(14));
    public static final ComposableLambda StatusLambda2 = ComposableLambdaKt.composableLambdaInstance(-1671569154, false, new ComposableLambdaDispatcher(15));
    public static final ComposableLambda StatusLambda3 = ComposableLambdaKt.composableLambdaInstance(532983400, false, new ComposableLambdaDispatcher(16));
}
