/*
 * Holds seven composable lambda singletons built once at class load, with fixed keys and tracking
 * off. Five take ComposableLambdaDispatcher arguments 17 to 21. The two preview fields take
 * DebugButtonLabels arguments 14 and 15, which follow the 12 and 13 used by the component
 * previews.
 */
package io.legado.app.ui.debuglog.components;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import io.legado.app.ui.debug.DebugButtonLabels;
import io.legado.app.ui.debuglog.ComposableLambdaDispatcher;

public abstract class LogItemComposables {
    public static final ComposableLambda LogItemLambda1 = ComposableLambdaKt.composableLambdaInstance(1742128723, false, new ComposableLambdaDispatcher(17));
    public static final ComposableLambda LogItemLambda2 = ComposableLambdaKt.composableLambdaInstance(2011495484, false, new ComposableLambdaDispatcher(18));
    public static final ComposableLambda LogItemLambda3 = ComposableLambdaKt.composableLambdaInstance(1783854705, false, new ComposableLambdaDispatcher(19));
    public static final ComposableLambda LogItemLambda4 = ComposableLambdaKt.composableLambdaInstance(375643954, false, new ComposableLambdaDispatcher(20));
    public static final ComposableLambda LogItemLambda5 = ComposableLambdaKt.composableLambdaInstance(-976043029, false, new ComposableLambdaDispatcher(21));
    public static final ComposableLambda LogItemPreviewLambda1 = ComposableLambdaKt.composableLambdaInstance(-755813168, false, new DebugButtonLabels(14));
    public static final ComposableLambda LogItemPreviewLambda2 = ComposableLambdaKt.composableLambdaInstance(-1180747630, false, new DebugButtonLabels(15));
}
