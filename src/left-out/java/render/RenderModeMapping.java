/*
 * Builds two independent ordinal-indexed tables during class initialization. One covers
 * SectionContent (PLAIN 1, HTML 2) and the other covers DetailRowRecompose (ALL 1,
 * ONLY_NON_SYNTHESIZED 2, NONE 3). Each table is sized to its enum's constant count, so ordinals
 * without an entry read 0.
 */
package render;

// ordinal lookup tables for switches over SectionContent and DetailRowRecompose
public abstract class RenderModeMapping {
    public static final int[] $SwitchMap$render$SectionContent;
    public static final int[] $SwitchMap$render$DetailRowRecompose;

    static {
        int[] table = new int[SectionContent.values().length];
        // A constant absent at run time raises NoSuchFieldError, which is ignored here and leaves
        // its entry 0.
        try {
            table[SectionContent.PLAIN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            table[SectionContent.HTML.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$render$SectionContent = table;
        // Separate table whose case numbers restart at 1 and bear no relation to the first
        // table's.
        int[] table2 = new int[DetailRowRecompose.values().length];
        try {
            table2[DetailRowRecompose.ALL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            table2[DetailRowRecompose.ONLY_NON_SYNTHESIZED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            table2[DetailRowRecompose.NONE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$render$DetailRowRecompose = table2;
    }
}
