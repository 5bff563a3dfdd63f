/*
 * Holds six shared ComposableLambda instances, all created once when the class is first
 * initialized and then reused by every caller. Each pairs a fixed group key with a body object and
 * passes false as the tracked argument. Five bodies are ComposableLambdaSwitch instances picked by
 * selectors 18 to 22, and one comes from b_2.
 */
package io.legado.app.ui.book.readRecord.components;

import androidx.camera.core.processing.concurrent.b_2;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import io.legado.app.ui.book.readRecord.ComposableLambdaSwitch;

public abstract class ReadRecordComposables {
    public static final ComposableLambda sectionLambda1;
    public static final ComposableLambda sectionLambda2;
    public static final ComposableLambda sectionLambda3;
    public static final ComposableLambda sectionLambda4;
    public static final ComposableLambda sectionLambda5;
    public static final ComposableLambda sectionLambda6;

    static {
        sectionLambda1 = ComposableLambdaKt.composableLambdaInstance(1696248976, false, new ComposableLambdaSwitch(18));
        sectionLambda2 = ComposableLambdaKt.composableLambdaInstance(846514503, false, new ComposableLambdaSwitch(19));
        // Only this entry takes its body from b_2 rather than from ComposableLambdaSwitch.
        sectionLambda3 = ComposableLambdaKt.composableLambdaInstance(-353979775, false, new b_2(17));
        sectionLambda4 = ComposableLambdaKt.composableLambdaInstance(-101066695, false, new ComposableLambdaSwitch(20));
        sectionLambda5 = ComposableLambdaKt.composableLambdaInstance(2117652258, false, new ComposableLambdaSwitch(21));
        sectionLambda6 = ComposableLambdaKt.composableLambdaInstance(-430615931, false, new ComposableLambdaSwitch(22));
    }
}
