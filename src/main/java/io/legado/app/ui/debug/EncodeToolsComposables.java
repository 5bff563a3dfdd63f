/*
 * Holds seven composable lambda constants as static finals, created once at class initialisation
 * and shared by all readers.
 */
package io.legado.app.ui.debug;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import io.legado.app.ui.book.source.check.ComposableLambda2;

// Composable lambda singletons of the encode tool, each field named after its compose key or after
// the name its callers read (app.ui.compose.ComposeContentLambda reads title and navigationIcon).
public abstract class EncodeToolsComposables {
    /**
     * title and navigationIcon use ComposableLambdaHolder 6 and 7, and the next field uses 8.
     */
    public static final ComposableLambda title = ComposableLambdaKt.composableLambdaInstance(791653868, false, new ComposableLambdaHolder(6));
    public static final ComposableLambda navigationIcon = ComposableLambdaKt.composableLambdaInstance(-1151826579, false, new ComposableLambdaHolder(7));
    public static final ComposableLambda lambdaMinus1343463571 = ComposableLambdaKt.composableLambdaInstance(-1343463571, false, new ComposableLambdaHolder(8));
    /**
     * ComposableLambda2 29 ends the 26 to 29 run whose other members are in CurlTestComposables.
     */
    public static final ComposableLambda lambda570845937 = ComposableLambdaKt.composableLambdaInstance(570845937, false, new ComposableLambda2(29));
    /**
     * DebugButtonLabels 0 to 2 start the range that HttpDebugComposables continues with 3 to 5.
     */
    public static final ComposableLambda lambda530354607 = ComposableLambdaKt.composableLambdaInstance(530354607, false, new DebugButtonLabels(0));
    public static final ComposableLambda lambdaMinus1336034792 = ComposableLambdaKt.composableLambdaInstance(-1336034792, false, new DebugButtonLabels(1));
    public static final ComposableLambda lambdaMinus946027647 = ComposableLambdaKt.composableLambdaInstance(-946027647, false, new DebugButtonLabels(2));
}
