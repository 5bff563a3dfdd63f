/*
 * Creates the sixteen composable lambda singletons used by the debug-log screen once, when the
 * class is first loaded. Each is made by composableLambdaInstance with a fixed integer key and
 * tracking turned off. Nine bodies come from DebugComposableLambdas with arguments 21 to 29. The
 * other seven come from ComposableLambdaDispatcher with arguments 0 to 6. The components package
 * goes on to use ComposableLambdaDispatcher arguments 7 to 23.
 */
package io.legado.app.ui.debuglog;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import io.legado.app.ui.debug.DebugComposableLambdas;

public abstract class DebugLogScreenComposables {
    /**
     * Every key in this class is a different integer, and the tracking flag is false throughout.
     */
    public static final ComposableLambda DebugLogScreenLambda = ComposableLambdaKt.composableLambdaInstance(82020892, false, new DebugComposableLambdas(21));
    /**
     * Filter, Search and List take ComposableLambdaDispatcher arguments 4, 5 and 6. The lower
     * arguments, 0 to 3, belong to the Tab, Detail, Time and Retry fields further down, so field
     * order does not follow argument order.
     */
    public static final ComposableLambda DebugLogFilterLambda = ComposableLambdaKt.composableLambdaInstance(693608477, false, new ComposableLambdaDispatcher(4));
    public static final ComposableLambda DebugLogSearchLambda = ComposableLambdaKt.composableLambdaInstance(599856686, false, new ComposableLambdaDispatcher(5));
    public static final ComposableLambda DebugLogListLambda = ComposableLambdaKt.composableLambdaInstance(452497125, false, new ComposableLambdaDispatcher(6));
    public static final ComposableLambda DebugLogActionLambda = ComposableLambdaKt.composableLambdaInstance(-2010087961, false, new DebugComposableLambdas(22));
    public static final ComposableLambda DebugLogStatusLambda = ComposableLambdaKt.composableLambdaInstance(-733011724, false, new DebugComposableLambdas(23));
    public static final ComposableLambda DebugLogEmptyStateLambda = ComposableLambdaKt.composableLambdaInstance(-1016849172, false, new DebugComposableLambdas(24));
    public static final ComposableLambda DebugLogHeaderLambda = ComposableLambdaKt.composableLambdaInstance(1205406217, false, new DebugComposableLambdas(25));
    public static final ComposableLambda DebugLogFooterLambda = ComposableLambdaKt.composableLambdaInstance(1697373909, false, new DebugComposableLambdas(26));
    public static final ComposableLambda DebugLogCountLambda = ComposableLambdaKt.composableLambdaInstance(-1608910670, false, new DebugComposableLambdas(27));
    public static final ComposableLambda DebugLogClearLambda = ComposableLambdaKt.composableLambdaInstance(-13298572, false, new DebugComposableLambdas(28));
    public static final ComposableLambda DebugLogExportLambda = ComposableLambdaKt.composableLambdaInstance(975384145, false, new DebugComposableLambdas(29));
    /**
     * Tab, Detail, Time and Retry take ComposableLambdaDispatcher arguments 0, 1, 2 and 3, in that
     * order.
     */
    public static final ComposableLambda DebugLogTabLambda = ComposableLambdaKt.composableLambdaInstance(971864881, false, new ComposableLambdaDispatcher(0));
    public static final ComposableLambda DebugLogDetailLambda = ComposableLambdaKt.composableLambdaInstance(1731999120, false, new ComposableLambdaDispatcher(1));
    public static final ComposableLambda DebugLogTimeLambda = ComposableLambdaKt.composableLambdaInstance(155294455, false, new ComposableLambdaDispatcher(2));
    public static final ComposableLambda DebugLogRetryLambda = ComposableLambdaKt.composableLambdaInstance(-1693503196, false, new ComposableLambdaDispatcher(3));
}
