/*
 * Holds eighteen composable lambda constants as static finals, created once when the class
 * initialises and shared by every reader. Their bodies come from three classes: ComposableLambda2
 * from the book source check package, CoverGalleryLambda from the cover gallery config package,
 * and ComposableLambdaHolder from this package. Every call passes false as the tracked flag
 * because none of these final fields is ever replaced.
 */
package io.legado.app.ui.debug;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import io.legado.app.ui.book.source.check.ComposableLambda2;
import io.legado.app.ui.config.covergallery.CoverGalleryLambda;

// Composable lambda singletons, each field named after its compose key.
public abstract class CurlTestComposables {
    /**
     * ComposableLambda2 arguments 26, 27 and 28 are used in this class. The next value, 29, is in
     * EncodeToolsComposables.
     */
    public static final ComposableLambda lambdaMinus1734291192 = ComposableLambdaKt.composableLambdaInstance(-1734291192, false, new ComposableLambda2(26));
    public static final ComposableLambda lambda276691361 = ComposableLambdaKt.composableLambdaInstance(276691361, false, new ComposableLambdaHolder(3));
    public static final ComposableLambda lambdaMinus871554689 = ComposableLambdaKt.composableLambdaInstance(-871554689, false, new ComposableLambda2(27));
    /**
     * CoverGalleryLambda takes 19 to 24 in this run and 25 to 29 further down, broken by one
     * ComposableLambda2 field. Across the class the arguments rise with declaration order.
     */
    public static final ComposableLambda lambdaMinus1052604456 = ComposableLambdaKt.composableLambdaInstance(-1052604456, false, new CoverGalleryLambda(19));
    public static final ComposableLambda lambdaMinus937511726 = ComposableLambdaKt.composableLambdaInstance(-937511726, false, new CoverGalleryLambda(20));
    public static final ComposableLambda lambdaMinus73694957 = ComposableLambdaKt.composableLambdaInstance(-73694957, false, new CoverGalleryLambda(21));
    public static final ComposableLambda lambdaMinus1701244572 = ComposableLambdaKt.composableLambdaInstance(-1701244572, false, new CoverGalleryLambda(22));
    public static final ComposableLambda lambda2081313243 = ComposableLambdaKt.composableLambdaInstance(2081313243, false, new CoverGalleryLambda(23));
    public static final ComposableLambda lambda707146026 = ComposableLambdaKt.composableLambdaInstance(707146026, false, new CoverGalleryLambda(24));
    public static final ComposableLambda lambdaMinus253352723 = ComposableLambdaKt.composableLambdaInstance(-253352723, false, new ComposableLambda2(28));
    public static final ComposableLambda lambda1208711847 = ComposableLambdaKt.composableLambdaInstance(1208711847, false, new CoverGalleryLambda(25));
    public static final ComposableLambda lambda1685213898 = ComposableLambdaKt.composableLambdaInstance(1685213898, false, new CoverGalleryLambda(26));
    public static final ComposableLambda lambda1154178002 = ComposableLambdaKt.composableLambdaInstance(1154178002, false, new CoverGalleryLambda(27));
    public static final ComposableLambda lambdaMinus772764523 = ComposableLambdaKt.composableLambdaInstance(-772764523, false, new CoverGalleryLambda(28));
    public static final ComposableLambda lambdaMinus1026328503 = ComposableLambdaKt.composableLambdaInstance(-1026328503, false, new CoverGalleryLambda(29));
    /**
     * The last three fields use ComposableLambdaHolder 0 to 2, and lambda276691361 above uses 3.
     * These are the low end of the range that the other holders in this package continue up to 29.
     */
    public static final ComposableLambda lambdaMinus1687190452 = ComposableLambdaKt.composableLambdaInstance(-1687190452, false, new ComposableLambdaHolder(0));
    public static final ComposableLambda lambda1741434698 = ComposableLambdaKt.composableLambdaInstance(1741434698, false, new ComposableLambdaHolder(1));
    public static final ComposableLambda lambda1080572749 = ComposableLambdaKt.composableLambdaInstance(1080572749, false, new ComposableLambdaHolder(2));
}
