/*
 * Maps ProjectionVariance ordinals to case numbers (INVARIANT 1, IN 2, OUT 3) in an array filled
 * once at class initialization.
 */
package types;

import reflection.ProjectionVariance;

// ordinal lookup table for switches over ProjectionVariance
public abstract class ProjectionKindMapping {
    public static final int[] $SwitchMap$reflection$ProjectionVariance;

    static {
        int[] table = new int[ProjectionVariance.values().length];
        // If a constant is missing at run time, the NoSuchFieldError is caught so only its slot
        // remains 0.
        try {
            table[ProjectionVariance.INVARIANT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            table[ProjectionVariance.IN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            table[ProjectionVariance.OUT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$reflection$ProjectionVariance = table;
    }
}
