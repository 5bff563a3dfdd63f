/*
 * Holds 27 static ComposableLambda fields, built once when the class initialises and then shared
 * by every caller. Each field wraps a block object from one of four types (DebugButtonLabels,
 * UrlRecordLambdaFactory, UrlRecordLambdaFactoryB or ComposableLambdaInvoker), each made with an
 * integer selector. Each is passed a fixed integer key and the flag false. Since the fields
 * capture nothing, screens can reuse them instead of allocating a lambda on every composition.
 */
package io.legado.app.ui.urlRecord;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import io.legado.app.ui.debug.DebugButtonLabels;
import io.legado.app.ui.upload.ComposableLambdaInvoker;

// Shared, non-capturing composable lambdas used by the url record screen.
public abstract class UrlRecordComposables {
    /**
     * Each field has its own integer key, and no two of the 27 keys are equal. Compose identifies
     * the lambda's group by that key, so changing or duplicating a key changes how the lambda's
     * group is matched.
     */
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(-875552401, false, new DebugButtonLabels(29));
    /**
     * UrlRecordLambdaFactory is used five times, with selectors 0 to 4 each appearing once: here
     * 0, then 4 in lambda5, and 1, 2, 3 in lambda24 to lambda26.
     */
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(-805904527, false, new UrlRecordLambdaFactory(0));
    /**
     * ComposableLambdaInvoker selectors 21 through 29 each appear once, spread over lambda3, 4, 6,
     * 11 and 20 to 23 and 27, so no two fields share a block.
     */
    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(1402078148, false, new ComposableLambdaInvoker(26));
    public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(1874444435, false, new ComposableLambdaInvoker(28));
    public static final ComposableLambda lambda5 = ComposableLambdaKt.composableLambdaInstance(587859887, false, new UrlRecordLambdaFactory(4));
    public static final ComposableLambda lambda6 = ComposableLambdaKt.composableLambdaInstance(-1192887539, false, new ComposableLambdaInvoker(29));
    /**
     * UrlRecordLambdaFactoryB takes selectors 0 to 11 in field order from lambda7 to lambda19. The
     * exception is lambda11, which uses ComposableLambdaInvoker(27) instead, so factory B's
     * selector 4 moves to lambda12.
     */
    public static final ComposableLambda lambda7 = ComposableLambdaKt.composableLambdaInstance(-1154841076, false, new UrlRecordLambdaFactoryB(0));
    public static final ComposableLambda lambda8 = ComposableLambdaKt.composableLambdaInstance(-794844785, false, new UrlRecordLambdaFactoryB(1));
    public static final ComposableLambda lambda9 = ComposableLambdaKt.composableLambdaInstance(934483853, false, new UrlRecordLambdaFactoryB(2));
    public static final ComposableLambda lambda10 = ComposableLambdaKt.composableLambdaInstance(1294480144, false, new UrlRecordLambdaFactoryB(3));
    public static final ComposableLambda lambda11 = ComposableLambdaKt.composableLambdaInstance(-1271158514, false, new ComposableLambdaInvoker(27));
    public static final ComposableLambda lambda12 = ComposableLambdaKt.composableLambdaInstance(-911162223, false, new UrlRecordLambdaFactoryB(4));
    public static final ComposableLambda lambda13 = ComposableLambdaKt.composableLambdaInstance(867804733, false, new UrlRecordLambdaFactoryB(5));
    public static final ComposableLambda lambda14 = ComposableLambdaKt.composableLambdaInstance(-250375780, false, new UrlRecordLambdaFactoryB(6));
    public static final ComposableLambda lambda15 = ComposableLambdaKt.composableLambdaInstance(1701617667, false, new UrlRecordLambdaFactoryB(7));
    public static final ComposableLambda lambda16 = ComposableLambdaKt.composableLambdaInstance(1432460780, false, new UrlRecordLambdaFactoryB(8));
    public static final ComposableLambda lambda17 = ComposableLambdaKt.composableLambdaInstance(1706744917, false, new UrlRecordLambdaFactoryB(9));
    public static final ComposableLambda lambda18 = ComposableLambdaKt.composableLambdaInstance(1992651722, false, new UrlRecordLambdaFactoryB(10));
    public static final ComposableLambda lambda19 = ComposableLambdaKt.composableLambdaInstance(2005684437, false, new UrlRecordLambdaFactoryB(11));
    public static final ComposableLambda lambda20 = ComposableLambdaKt.composableLambdaInstance(-448916404, false, new ComposableLambdaInvoker(21));
    public static final ComposableLambda lambda21 = ComposableLambdaKt.composableLambdaInstance(1840560013, false, new ComposableLambdaInvoker(22));
    public static final ComposableLambda lambda22 = ComposableLambdaKt.composableLambdaInstance(1340351453, false, new ComposableLambdaInvoker(23));
    public static final ComposableLambda lambda23 = ComposableLambdaKt.composableLambdaInstance(-654757356, false, new ComposableLambdaInvoker(24));
    public static final ComposableLambda lambda24 = ComposableLambdaKt.composableLambdaInstance(943731431, false, new UrlRecordLambdaFactory(1));
    public static final ComposableLambda lambda25 = ComposableLambdaKt.composableLambdaInstance(2038409612, false, new UrlRecordLambdaFactory(2));
    public static final ComposableLambda lambda26 = ComposableLambdaKt.composableLambdaInstance(-1768510578, false, new UrlRecordLambdaFactory(3));
    public static final ComposableLambda lambda27 = ComposableLambdaKt.composableLambdaInstance(64232723, false, new ComposableLambdaInvoker(25));
}
