/*
 * Holds nine composable lambda constants as static finals, created at class initialisation so all
 * readers share one instance per key.
 */
package io.legado.app.ui.debug;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

// Composable lambda singletons, each field named after its compose key.
public abstract class RegexTestComposables {
    /**
     * Seven fields wrap DebugComposableLambdas with arguments 4 to 10, continuing the 0 to 3 used
     * in PingTestComposables.
     */
    public static final ComposableLambda lambda2052422376 = ComposableLambdaKt.composableLambdaInstance(2052422376, false, new DebugComposableLambdas(4));
    public static final ComposableLambda lambda124900393 = ComposableLambdaKt.composableLambdaInstance(124900393, false, new DebugComposableLambdas(5));
    public static final ComposableLambda lambdaMinus851218624 = ComposableLambdaKt.composableLambdaInstance(-851218624, false, new DebugComposableLambdas(6));
    public static final ComposableLambda lambda881012265 = ComposableLambdaKt.composableLambdaInstance(881012265, false, new DebugComposableLambdas(7));
    public static final ComposableLambda lambdaMinus1294904056 = ComposableLambdaKt.composableLambdaInstance(-1294904056, false, new DebugComposableLambdas(8));
    /**
     * Two fields use DebugButtonLabels 7 and 8. Every call here passes false as the tracked flag,
     * since none of these final fields has its body replaced.
     */
    public static final ComposableLambda lambda1429735602 = ComposableLambdaKt.composableLambdaInstance(1429735602, false, new DebugButtonLabels(7));
    public static final ComposableLambda lambda990168688 = ComposableLambdaKt.composableLambdaInstance(990168688, false, new DebugButtonLabels(8));
    public static final ComposableLambda lambda1135634604 = ComposableLambdaKt.composableLambdaInstance(1135634604, false, new DebugComposableLambdas(9));
    public static final ComposableLambda lambdaMinus1171615807 = ComposableLambdaKt.composableLambdaInstance(-1171615807, false, new DebugComposableLambdas(10));
}
