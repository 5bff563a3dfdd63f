/*
 * At class initialization, builds an int array indexed by ClassKind ordinal. The six listed kinds
 * get case numbers 1 to 6 in order, and any ordinal not listed stays 0.
 */
package render;

import descriptors.ClassKind;

// ordinal lookup table for switches over ClassKind
public abstract class ClassKindMapping {
    public static final int[] $SwitchMap$descriptors$ClassKind;

    static {
        int[] table = new int[ClassKind.values().length];
        // Each assignment has its own try. If a constant is missing from the ClassKind loaded at
        // run time, the NoSuchFieldError is swallowed, that slot stays 0, and the other entries
        // still fill.
        try {
            table[ClassKind.CLASS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            table[ClassKind.INTERFACE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            table[ClassKind.ENUM_CLASS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            table[ClassKind.OBJECT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            table[ClassKind.ANNOTATION_CLASS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            table[ClassKind.ENUM_ENTRY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$descriptors$ClassKind = table;
    }
}
