/*
 * Declares twenty-three shared ComposableLambda instances for the source-check screen, all built
 * in declaration order when the class is first initialized and then reused. Each pairs a fixed
 * group key with a body object and passes false as the tracked argument. The bodies come from four
 * factories: ComposableLambdaSwitch with selectors 23 to 29, b_2 with selectors 18 to 29,
 * SourceCheckLambda with 0, and ComposableLambda2 with 0 to 2.
 */
package io.legado.app.ui.book.source.check;

import androidx.camera.core.processing.concurrent.b_2;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import io.legado.app.ui.book.readRecord.ComposableLambdaSwitch;

public abstract class CheckSourceComposables {
    /**
     * ReadRecordComposables uses ComposableLambdaSwitch selectors 18 to 22 and b_2 selector 17.
     * The entries here start above those ranges, and no two fields here share both a factory and a
     * selector.
     */
    public static final ComposableLambda checkLambda01 = ComposableLambdaKt.composableLambdaInstance(-2105608764, false, new ComposableLambdaSwitch(23));
    public static final ComposableLambda checkLambda02 = ComposableLambdaKt.composableLambdaInstance(-1633242477, false, new ComposableLambdaSwitch(24));
    /**
     * Field numbers do not follow selector order. Selector 25 sits in checkLambda21, so
     * checkLambda03 jumps from 24 to 26.
     */
    public static final ComposableLambda checkLambda03 = ComposableLambdaKt.composableLambdaInstance(-1292007080, false, new ComposableLambdaSwitch(26));
    public static final ComposableLambda checkLambda04 = ComposableLambdaKt.composableLambdaInstance(1704677249, false, new ComposableLambdaSwitch(27));
    public static final ComposableLambda checkLambda05 = ComposableLambdaKt.composableLambdaInstance(1209454578, false, new b_2(21));
    public static final ComposableLambda checkLambda06 = ComposableLambdaKt.composableLambdaInstance(605384176, false, new b_2(22));
    public static final ComposableLambda checkLambda07 = ComposableLambdaKt.composableLambdaInstance(-993868133, false, new b_2(23));
    public static final ComposableLambda checkLambda08 = ComposableLambdaKt.composableLambdaInstance(-1633895880, false, new b_2(24));
    public static final ComposableLambda checkLambda09 = ComposableLambdaKt.composableLambdaInstance(-891780903, false, new b_2(25));
    public static final ComposableLambda checkLambda10 = ComposableLambdaKt.composableLambdaInstance(-1582852265, false, new b_2(26));
    public static final ComposableLambda checkLambda11 = ComposableLambdaKt.composableLambdaInstance(-143312165, false, new ComposableLambdaSwitch(28));
    public static final ComposableLambda checkLambda12 = ComposableLambdaKt.composableLambdaInstance(1780557202, false, new ComposableLambdaSwitch(29));
    /**
     * SourceCheckLambda and ComposableLambda2 bodies appear only in checkLambda13 and in
     * checkLambda17 to checkLambda19.
     */
    public static final ComposableLambda checkLambda13 = ComposableLambdaKt.composableLambdaInstance(-534593719, false, new SourceCheckLambda(0));
    public static final ComposableLambda checkLambda14 = ComposableLambdaKt.composableLambdaInstance(573652388, false, new b_2(27));
    public static final ComposableLambda checkLambda15 = ComposableLambdaKt.composableLambdaInstance(-2047932086, false, new b_2(28));
    public static final ComposableLambda checkLambda16 = ComposableLambdaKt.composableLambdaInstance(1150297665, false, new b_2(29));
    public static final ComposableLambda checkLambda17 = ComposableLambdaKt.composableLambdaInstance(1208279938, false, new ComposableLambda2(0));
    public static final ComposableLambda checkLambda18 = ComposableLambdaKt.composableLambdaInstance(1266262211, false, new ComposableLambda2(1));
    public static final ComposableLambda checkLambda19 = ComposableLambdaKt.composableLambdaInstance(379192535, false, new ComposableLambda2(2));
    /**
     * checkLambda20 to checkLambda23 take the lowest selectors of their factories, b_2 18 to 20
     * and ComposableLambdaSwitch 25, even though they are declared last.
     */
    public static final ComposableLambda checkLambda20 = ComposableLambdaKt.composableLambdaInstance(-1123905771, false, new b_2(18));
    public static final ComposableLambda checkLambda21 = ComposableLambdaKt.composableLambdaInstance(-186872784, false, new ComposableLambdaSwitch(25));
    public static final ComposableLambda checkLambda22 = ComposableLambdaKt.composableLambdaInstance(1234626164, false, new b_2(19));
    public static final ComposableLambda checkLambda23 = ComposableLambdaKt.composableLambdaInstance(1307189917, false, new b_2(20));
}
