/*
 * Holds eighteen composable lambda constants as static finals, built once at class initialisation
 * and shared by every reader. Fifteen fields use ComposableLambdaHolder arguments 9 to 23, in
 * declaration order. The other three use DebugButtonLabels. Each call passes false as the tracked
 * flag because no field is replaced later.
 */
package io.legado.app.ui.debug;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

// Composable lambda singletons, each field named after its compose key or after the name its
// callers read (topBarTitle, topBarIcon, urlPlaceholder).
public abstract class HttpDebugComposables {
    /**
     * The DebugButtonLabels arguments here run 3, then 5, then 4 further down, so they do not
     * follow field order.
     */
    public static final ComposableLambda lambdaMinus1752261790 = ComposableLambdaKt.composableLambdaInstance(-1752261790, false, new DebugButtonLabels(3));
    public static final ComposableLambda lambda249624480 = ComposableLambdaKt.composableLambdaInstance(249624480, false, new DebugButtonLabels(5));
    public static final ComposableLambda lambdaMinus1933311557 = ComposableLambdaKt.composableLambdaInstance(-1933311557, false, new ComposableLambdaHolder(9));
    public static final ComposableLambda lambda755574529 = ComposableLambdaKt.composableLambdaInstance(755574529, false, new ComposableLambdaHolder(10));
    public static final ComposableLambda lambda293358045 = ComposableLambdaKt.composableLambdaInstance(293358045, false, new DebugButtonLabels(4));
    /**
     * topBarTitle and topBarIcon carry names instead of numbers but keep fixed keys, -551373652
     * and 647853229, like every other field here. Renaming a field does not touch its key or
     * argument.
     */
    public static final ComposableLambda topBarTitle = ComposableLambdaKt.composableLambdaInstance(-551373652, false, new ComposableLambdaHolder(11));
    public static final ComposableLambda topBarIcon = ComposableLambdaKt.composableLambdaInstance(647853229, false, new ComposableLambdaHolder(12));
    /**
     * From here to the end, the ComposableLambdaHolder arguments rise by one per field from 13 to
     * 23. The named urlPlaceholder takes 20 within that run.
     */
    public static final ComposableLambda lambda371833732 = ComposableLambdaKt.composableLambdaInstance(371833732, false, new ComposableLambdaHolder(13));
    public static final ComposableLambda lambdaMinus918460548 = ComposableLambdaKt.composableLambdaInstance(-918460548, false, new ComposableLambdaHolder(14));
    public static final ComposableLambda lambda1361942169 = ComposableLambdaKt.composableLambdaInstance(1361942169, false, new ComposableLambdaHolder(15));
    public static final ComposableLambda lambdaMinus867703963 = ComposableLambdaKt.composableLambdaInstance(-867703963, false, new ComposableLambdaHolder(16));
    public static final ComposableLambda lambda165986114 = ComposableLambdaKt.composableLambdaInstance(165986114, false, new ComposableLambdaHolder(17));
    public static final ComposableLambda lambdaMinus943542524 = ComposableLambdaKt.composableLambdaInstance(-943542524, false, new ComposableLambdaHolder(18));
    public static final ComposableLambda lambda90147553 = ComposableLambdaKt.composableLambdaInstance(90147553, false, new ComposableLambdaHolder(19));
    /**
     * The key -1150813984 stays bound to this field whatever name callers use to read it.
     */
    public static final ComposableLambda urlPlaceholder = ComposableLambdaKt.composableLambdaInstance(-1150813984, false, new ComposableLambdaHolder(20));
    public static final ComposableLambda lambda1627186892 = ComposableLambdaKt.composableLambdaInstance(1627186892, false, new ComposableLambdaHolder(21));
    public static final ComposableLambda lambdaMinus1842835030 = ComposableLambdaKt.composableLambdaInstance(-1842835030, false, new ComposableLambdaHolder(22));
    public static final ComposableLambda lambda267856329 = ComposableLambdaKt.composableLambdaInstance(267856329, false, new ComposableLambdaHolder(23));
}
