/*
 * Fills an array indexed by NameRenderingMode ordinal when the class initializes: PRETTY 1, DEBUG
 * 2, NONE 3, and unlisted ordinals keep 0.
 */
package render;

// ordinal lookup table for switches over NameRenderingMode
public abstract class FormatMapping {
    public static final int[] $SwitchMap$render$NameRenderingMode;

    static {
        int[] table = new int[NameRenderingMode.values().length];
        // A NoSuchFieldError for an absent constant is caught, so only that slot stays 0.
        try {
            table[NameRenderingMode.PRETTY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            table[NameRenderingMode.DEBUG.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            table[NameRenderingMode.NONE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$render$NameRenderingMode = table;
    }
}
