/*
 * Fills an ordinal-indexed table for Kotlin's Variance enum at class initialization: INVARIANT 1,
 * IN_VARIANCE 2, OUT_VARIANCE 3, with any other ordinal left 0.
 */
package types;

import kotlin.reflect.jvm.internal.impl.types.Variance;

// ordinal lookup table for switches over Variance
public abstract class VarianceMapping {
    public static final int[] $SwitchMap$kotlin$reflect$jvm$internal$impl$types$Variance;

    static {
        int[] table = new int[Variance.values().length];
        // Each constant has its own try, so a NoSuchFieldError skips only that one entry.
        try {
            table[Variance.INVARIANT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            table[Variance.IN_VARIANCE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            table[Variance.OUT_VARIANCE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$kotlin$reflect$jvm$internal$impl$types$Variance = table;
    }
}
