/*
 * Builds the top app bar of the url record screen when given a composer and change flags. invoke
 * skips composition when the flags allow it. Otherwise it derives bar colours from the fixed
 * container colour and the theme, then calls TopAppBar with three remembered lambdas: a title from
 * titleState, a navigation icon that runs onBack, and actions built from the query, filter,
 * selection, count and menu states together with the view model and context. The state objects are
 * created by the caller and only passed through here.
 */
package io.legado.app.ui.urlRecord;

import android.content.Context;

import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarDefaults;
import androidx.compose.material3.TopAppBarScrollBehavior;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import io.legado.app.ui.book.readRecord.StateContentLambda;
import io.legado.app.ui.book.source.check.TopBarActionsLambda;
import io.legado.app.ui.debug.ScreenContentLambda;

/**
 * All fields are set once by the constructor, so the lambdas made in invoke always see the same
 * state holders across recompositions.
 */
public final class UrlRecordTopBar implements jd.n_2 {
    public final TopAppBarScrollBehavior scrollBehavior;
    public final long containerColor;
    public final State countState;
    public final State titleState;
    public final jd.a_2 onBack;
    public final UrlRecordViewModel viewModel;
    public final MutableState filterState;
    public final MutableState selectionState;
    public final Context context;
    public final MutableState queryState;
    public final MutableState menuState;

    public UrlRecordTopBar(long containerColor, TopAppBarScrollBehavior scrollBehavior,
                           State titleState, jd.a_2 onBack,
                           MutableState queryState, MutableState filterState, UrlRecordViewModel viewModel,
                           MutableState selectionState, State countState, Context context, MutableState menuState) {
        this.containerColor = containerColor;
        this.scrollBehavior = scrollBehavior;
        this.titleState = titleState;
        this.onBack = onBack;
        this.queryState = queryState;
        this.filterState = filterState;
        this.viewModel = viewModel;
        this.selectionState = selectionState;
        this.countState = countState;
        this.context = context;
        this.menuState = menuState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // Skipping requires the low two bits of changed to equal 2 and bit 0 to be clear. With
        // changed = 2 the composer may skip to the group end; with changed = 0 or 1 the body runs.
        if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            composer.skipToGroupEnd();
        } else {
            // The trace start and end calls run only while a trace is in progress, so each start
            // is paired with the end after TopAppBar.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-92962783, changed, -1,
                        "io.legado.app.ui.urlRecord.UrlRecordScreen.<anonymous> (UrlRecordScreen.kt:135)");
            }
            TopAppBarDefaults defaults = TopAppBarDefaults.INSTANCE;
            MaterialTheme theme = MaterialTheme.INSTANCE;
            int themeStable = MaterialTheme.$stable;
            // Navigation icon, title and action colours all read the same onSecondary colour from
            // the current colour scheme.
            long navigationIconColor = theme.getColorScheme(composer, themeStable).getOnSecondary_0d7_KjU();
            long titleColor = theme.getColorScheme(composer, themeStable).getOnSecondary_0d7_KjU();
            long actionIconColor = theme.getColorScheme(composer, themeStable).getOnSecondary_0d7_KjU();
            // containerColor is passed as both the container and the scrolled container colour, so
            // the bar keeps the same colour when content scrolls under it.
            TopAppBarColors colors = defaults.topAppBarColors_zjMxDiM(this.containerColor,
                    this.containerColor, navigationIconColor, titleColor,
                    actionIconColor, composer,
                    TopAppBarDefaults.$stable << 15, 0);

            // Each rememberComposableLambda uses its own key and the tracking flag true, so
            // Compose keeps one instance per position and updates its block instead of making a
            // new lambda on each recomposition.
            AppBarKt.TopAppBar_GHTll3U(
                    ComposableLambdaKt.rememberComposableLambda(
                            1025717477, true, new StateContentLambda(this.titleState, 6), composer, 54),
                    null,
                    ComposableLambdaKt.rememberComposableLambda(
                            -382008473, true,
                            new ScreenContentLambda(8, this.onBack),
                            composer, 54), ComposableLambdaKt.rememberComposableLambda(
                            1770170448, true,
                            new TopBarActionsLambda(
                                    this.queryState,
                                    this.filterState,
                                    this.viewModel, this.selectionState, this.countState,
                                    this.context,
                                    this.menuState
                            ), composer, 54
                    ), 0.0f, null,
                    colors, this.scrollBehavior, composer, 3462, 50
            );
            // Closes the trace section opened above, only when tracing was active.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        return wc.a0_2.a;
    }
}
