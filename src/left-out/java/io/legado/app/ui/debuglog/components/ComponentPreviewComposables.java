/*
 * Holds seven composable lambda singletons created once at class load, each with a fixed key and
 * tracking off. The first five take ComposableLambdaDispatcher arguments 9 to 13. The last two
 * take DebugButtonLabels arguments 12 and 13. The same number therefore refers to different
 * classes in the two groups.
 */
package io.legado.app.ui.debuglog.components;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import io.legado.app.ui.debug.DebugButtonLabels;
import io.legado.app.ui.debuglog.ComposableLambdaDispatcher;

public abstract class ComponentPreviewComposables {
    public static final ComposableLambda PreviewLambda1 = ComposableLambdaKt.composableLambdaInstance(884336013, false, new ComposableLambdaDispatcher(9));
    public static final ComposableLambda PreviewLambda2 = ComposableLambdaKt.composableLambdaInstance(644771012, false, new ComposableLambdaDispatcher(10));
    public static final ComposableLambda PreviewLambda3 = ComposableLambdaKt.composableLambdaInstance(-2117125841, false, new ComposableLambdaDispatcher(11));
    public static final ComposableLambda PreviewLambda4 = ComposableLambdaKt.composableLambdaInstance(1472981134, false, new ComposableLambdaDispatcher(12));
    public static final ComposableLambda PreviewLambda5 = ComposableLambdaKt.composableLambdaInstance(-1774609675, false, new ComposableLambdaDispatcher(13));
    /**
     * From here the body source switches from ComposableLambdaDispatcher to DebugButtonLabels.
     */
    public static final ComposableLambda PreviewLambda6 = ComposableLambdaKt.composableLambdaInstance(757548720, false, new DebugButtonLabels(12));
    public static final ComposableLambda PreviewLambda7 = ComposableLambdaKt.composableLambdaInstance(469482286, false, new DebugButtonLabels(13));
}
