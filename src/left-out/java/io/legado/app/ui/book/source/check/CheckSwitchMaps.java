/*
 * Builds three lookup tables that turn the ordinal of a CheckState, CheckFilter or CheckErrorType
 * constant into a small case number starting at 1, for switch statements over those enums. All
 * three are filled once in the static initializer, which runs on first access to any of the
 * fields.
 */
package io.legado.app.ui.book.source.check;

public abstract class CheckSwitchMaps {
    public static final int[] $SwitchMap$io$legado$app$ui$book$source$check$CheckState;
    public static final int[] $SwitchMap$io$legado$app$ui$book$source$check$CheckFilter;
    public static final int[] $SwitchMap$io$legado$app$ui$book$source$check$CheckErrorType;

    static {
        // The table is sized by values().length, so any constant not listed below keeps 0, a
        // number no listed constant uses; a switch reading the table sends such a constant to its
        // default branch.
        int[] stateMap = new int[CheckState.values().length];
        // Each store sits in its own try block, so a NoSuchFieldError for one constant leaves only
        // that slot at 0 and lets the rest of the table fill.
        try {
            stateMap[CheckState.IDLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            stateMap[CheckState.CHECKING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            stateMap[CheckState.PAUSED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            stateMap[CheckState.COMPLETED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$io$legado$app$ui$book$source$check$CheckState = stateMap;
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
        // Error types map in listing order, from NONE as 1 through CONTENT_ERROR as 11. A new
        // constant needs its own try block here, or it reads as 0.
        int[] errorMap = new int[CheckErrorType.values().length];
        try {
            errorMap[CheckErrorType.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            errorMap[CheckErrorType.TIMEOUT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            errorMap[CheckErrorType.NETWORK_ERROR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            errorMap[CheckErrorType.PARSE_ERROR.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            errorMap[CheckErrorType.SCRIPT_ERROR.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            errorMap[CheckErrorType.DOMAIN_ERROR.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            errorMap[CheckErrorType.SEARCH_ERROR.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            errorMap[CheckErrorType.DISCOVERY_ERROR.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            errorMap[CheckErrorType.INFO_ERROR.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            errorMap[CheckErrorType.TOC_ERROR.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            errorMap[CheckErrorType.CONTENT_ERROR.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$io$legado$app$ui$book$source$check$CheckErrorType = errorMap;
    }
}
