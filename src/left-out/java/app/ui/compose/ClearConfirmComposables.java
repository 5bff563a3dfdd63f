/*
 * Holds seven composable lambda constants, each built once when the class is initialized. Each
 * wraps either a ComposableSingletonLambda or a LoadPostsAction made with an integer argument, so
 * every use of a constant reuses one instance.
 */
package app.ui.compose;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.camera.core.processing.concurrent.ComposableSingletonLambda;

public abstract class ClearConfirmComposables {
    /**
     * composableLambdaInstance takes the key that identifies the lambda's composition group, a
     * tracked flag (false here) and the body object. All seven constants use different keys.
     */
    public static final ComposableLambda LAMBDA_A = ComposableLambdaKt.composableLambdaInstance(938327627, false, new ComposableSingletonLambda(2));

    public static final ComposableLambda LAMBDA_B = ComposableLambdaKt.composableLambdaInstance(-1459660211, false, new ComposableSingletonLambda(3));

    public static final ComposableLambda LAMBDA_C = ComposableLambdaKt.composableLambdaInstance(1850854610, false, new LoadPostsAction(2));

    public static final ComposableLambda LAMBDA_D = ComposableLambdaKt.composableLambdaInstance(452985137, false, new ComposableSingletonLambda(4));

    public static final ComposableLambda LAMBDA_E = ComposableLambdaKt.composableLambdaInstance(297004595, false, new ComposableSingletonLambda(5));

    public static final ComposableLambda LAMBDA_F = ComposableLambdaKt.composableLambdaInstance(-1907987656, false, new LoadPostsAction(3));

    public static final ComposableLambda LAMBDA_G = ComposableLambdaKt.composableLambdaInstance(-1985977927, false, new LoadPostsAction(4));
}
