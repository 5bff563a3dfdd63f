/*
 * Composes the debug log screen's top area: a column holding a top app bar, with a panel beneath
 * it that fades in and out. The shared `visible` state decides whether the panel shows, and the
 * same MutableState is also handed to the bar's action content. Colors arrive as packed Long
 * values and are rebuilt into Color objects. The back callback goes to both the navigation icon
 * and the actions.
 */
package io.legado.app.ui.debuglog

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MenuItemColors
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import io.legado.app.ui.book.source.check.TopBarActionsContent
import io.legado.app.ui.debug.ScreenContentLambda
import io.legado.app.ui.debuglog.viewmodel.DebugLogViewModel

class DebugLogTopBarContent(
    @JvmField val containerColor: Long,
    @JvmField val onBackClick: () -> Unit,
    @JvmField val viewModel: DebugLogViewModel,
    @JvmField val visible: MutableState<Boolean>,
    @JvmField val filterState: State<*>,
    @JvmField val tintColor: Long,
    @JvmField val context: Context,
    @JvmField val menuColors: MenuItemColors,
    @JvmField val itemsState: State<*>,
    @JvmField val labelColor: Long,
    @JvmField val valueColor: Long,
) : Function2<Composer, Int, Unit> {
    @OptIn(ExperimentalMaterial3Api::class)
    override fun invoke(composer: Composer, changed: Int) {
        // A value of 2 in the low two bits means nothing changed and the group may be skipped.
        // Otherwise, or when bit 0 forces it, the whole column is emitted.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (isTraceInProgress()) {
                // Trace markers are written only while a trace is being recorded. The matching end
                // call follows the column.
                traceEventStart(
                    -1626163606,
                    changed,
                    -1,
                    "io.legado.app.ui.debuglog.DebugLogScreen.<anonymous> (DebugLogScreen.kt:148)"
                )
            }

            // The Column stacks the panel below the bar instead of overlaying it, so showing the
            // panel pushes later content down.
            Column(Modifier) {

                // The same container color serves both the normal and the scrolled state, so the
                // bar keeps its tint when content scrolls. The icons and the title all use the
                // theme's `onSecondary` color. `Color(containerColor.toULong())` rebuilds the
                // color from its packed 64-bit value, so the Long must have come from a Color's
                // packed value. `onBackClick` reaches both the navigation icon lambda and the
                // actions content.
                TopAppBar(
                    title = DebugLogTopBarTitle.content,
                    modifier = Modifier,
                    navigationIcon = rememberComposableLambda(
                        1168980442, true, ScreenContentLambda(1, onBackClick)
                    ),
                    actions = rememberComposableLambda(
                        1440751889, true, TopBarActionsContent(
                            viewModel, visible, filterState, tintColor, context, menuColors, onBackClick
                        )
                    ),
                    windowInsets = TopAppBarDefaults.windowInsets,
                    colors = TopAppBarDefaults.topAppBarColors(
                        containerColor = Color(containerColor.toULong()),
                        scrolledContainerColor = Color(containerColor.toULong()),
                        navigationIconContentColor = MaterialTheme.colorScheme.onSecondary,
                        titleContentColor = MaterialTheme.colorScheme.onSecondary,
                        actionIconContentColor = MaterialTheme.colorScheme.onSecondary
                    )
                )

                // `visible.value` is read inside this lambda, so flipping the state recomposes it
                // and `fadeIn` or `fadeOut` runs. The panel content receives `itemsState`, the
                // tint color and the label and value colors.
                AnimatedVisibility(
                    visible = visible.value,
                    enter = fadeIn(),
                    exit = fadeOut(),
                    modifier = Modifier,
                    content = rememberComposableLambda(
                        -583658184, true, DebugLogPanelContent(
                            viewModel, itemsState, tintColor, labelColor, valueColor
                        )
                    )
                )

            }

            // This closes the trace section opened above, and only while a trace is being
            // recorded.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // When skipping, the composer jumps past this group, so the bar and panel emitted
            // earlier stay unchanged.
            composer.skipToGroupEnd()
        }
    }
}
