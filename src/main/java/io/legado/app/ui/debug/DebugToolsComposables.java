/*
 * Holds the two composable lambda constants named title and navigationIcon, built once at class
 * initialisation with ComposableLambdaHolder arguments 4 and 5.
 */
package io.legado.app.ui.debug;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

// Composable lambda singletons, each field named after its compose key.
public abstract class DebugToolsComposables {
    public static final ComposableLambda title = ComposableLambdaKt.composableLambdaInstance(772981950, false, new ComposableLambdaHolder(4));
    public static final ComposableLambda navigationIcon = ComposableLambdaKt.composableLambdaInstance(-2116188033, false, new ComposableLambdaHolder(5));
}
