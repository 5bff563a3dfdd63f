/*
 * Holds its own ordinal-to-case table for CheckFilter, mapping ALL to 1, SUCCESS to 2 and FAILED
 * to 3, matching the table in CheckSwitchMaps. The two tables are filled separately, so a change
 * to the enum needs both updated.
 */
package io.legado.app.ui.book.source.check;

public abstract class FilterSwitchMap {
    public static final int[] $SwitchMap$io$legado$app$ui$book$source$check$CheckFilter;

    static {
        int[] filterMap = new int[CheckFilter.values().length];
        try {
            filterMap[CheckFilter.ALL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            filterMap[CheckFilter.SUCCESS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            filterMap[CheckFilter.FAILED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$io$legado$app$ui$book$source$check$CheckFilter = filterMap;
    }
}
