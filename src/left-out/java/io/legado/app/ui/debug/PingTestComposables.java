/*
 * Holds eleven composable lambda constants as static finals, built once when the class is first
 * initialised, so every reader shares one instance per key. Each comes from
 * ComposableLambdaKt.composableLambdaInstance with a fixed key, the flag false and a body object
 * constructed with an integer argument.
 */
package io.legado.app.ui.debug;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

// Composable lambda singletons, each field named after its compose key.
public abstract class PingTestComposables {
    /**
     * Minus in a name marks a negative key, so lambdaMinus1812425593 below holds -1812425593. The
     * false argument turns off tracking of the scopes that read the lambda, which only matters
     * when a body is later replaced, and these final fields never are.
     */
    public static final ComposableLambda lambda1618724934 = ComposableLambdaKt.composableLambdaInstance(1618724934, false, new ComposableLambdaHolder(24));
    public static final ComposableLambda lambdaMinus1812425593 = ComposableLambdaKt.composableLambdaInstance(-1812425593, false, new ComposableLambdaHolder(27));
    public static final ComposableLambda lambda854992088 = ComposableLambdaKt.composableLambdaInstance(854992088, false, new ComposableLambdaHolder(28));
    public static final ComposableLambda lambda342582607 = ComposableLambdaKt.composableLambdaInstance(342582607, false, new ComposableLambdaHolder(29));
    /**
     * The next four fields use DebugComposableLambdas arguments 0 to 3, and RegexTestComposables
     * continues the run with 4 to 10.
     */
    public static final ComposableLambda lambdaMinus1031584610 = ComposableLambdaKt.composableLambdaInstance(-1031584610, false, new DebugComposableLambdas(0));
    public static final ComposableLambda lambdaMinus953187432 = ComposableLambdaKt.composableLambdaInstance(-953187432, false, new DebugComposableLambdas(1));
    public static final ComposableLambda lambda2006696633 = ComposableLambdaKt.composableLambdaInstance(2006696633, false, new DebugComposableLambdas(2));
    public static final ComposableLambda lambdaMinus407621534 = ComposableLambdaKt.composableLambdaInstance(-407621534, false, new DebugComposableLambdas(3));
    /**
     * DebugButtonLabels 6 is used here. Arguments 7 and 8 are in RegexTestComposables, and 0 to 5
     * are in EncodeToolsComposables and HttpDebugComposables.
     */
    public static final ComposableLambda lambdaMinus1776209782 = ComposableLambdaKt.composableLambdaInstance(-1776209782, false, new DebugButtonLabels(6));
    /**
     * ComposableLambdaHolder arguments 24 to 29 are all used in this class, though not in numeric
     * order. Arguments 0 to 23 are spread over CurlTest, DebugTools, EncodeTools and HttpDebug.
     */
    public static final ComposableLambda lambdaMinus530018789 = ComposableLambdaKt.composableLambdaInstance(-530018789, false, new ComposableLambdaHolder(25));
    public static final ComposableLambda lambda1530192035 = ComposableLambdaKt.composableLambdaInstance(1530192035, false, new ComposableLambdaHolder(26));
}
