/*
 * Defines four shared composable lambda constants, created once at class initialization. Two wrap
 * ContentLambda bodies and two wrap LoadPostsAction bodies, each built with an integer argument
 * and registered with its own group key and tracked set to false.
 */
package app.ui.compose;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import lambdas.ContentLambda;

public abstract class ComposableLambdas {
    public static final ComposableLambda FIRST_LAMBDA = ComposableLambdaKt.composableLambdaInstance(-2003987998, false, new ContentLambda(28));

    public static final ComposableLambda SECOND_LAMBDA = ComposableLambdaKt.composableLambdaInstance(-663546294, false, new ContentLambda(29));

    public static final ComposableLambda THIRD_LAMBDA = ComposableLambdaKt.composableLambdaInstance(-1137114656, false, new LoadPostsAction(0));

    public static final ComposableLambda FOURTH_LAMBDA = ComposableLambdaKt.composableLambdaInstance(-480393608, false, new LoadPostsAction(1));
}
