/*
 * Draws one of two filter indicators, chosen by kind and driven by the view model's filter
 * properties. Kind 0 gives a bare Badge whose container takes the error color while
 * hasActiveFilters() is true and is transparent otherwise. Every other kind gives a horizontally
 * scrolling row with one selected FilterChip per set filter, followed by a clear button. Each
 * click goes to a FilterResetAction built from the view model and an action code, so that action
 * and its code decide what a click changes. The trailing icons come from urlRecordPiece and are
 * invoked in place inside each chip.
 */
package io.legado.app.ui.urlRecord

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Badge
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Compose 内容 Lambda（替代匿名 lambda）
 */
class UrlRecordComposableLambda(
    private val viewModel: UrlRecordViewModel,
    private val kind: Int,
) {
    @Composable
    fun Content() {
        // Only 0 selects the badge, and any other value, negative ones included, selects the chip
        // row.
        when (kind) {
            0 -> {
                // The badge has no content, so it reads as a small dot that cannot be seen while
                // its container is transparent.
                Badge(
                    containerColor = if (viewModel.hasActiveFilters()) MaterialTheme.colorScheme.error else Color.Transparent,
                    contentColor = Color.White
                )
            }
            else -> {
                // horizontalScroll comes before padding, so the 12 dp and 6 dp insets sit inside
                // the scrolled content and move with the chips.
                Row(
                    modifier = Modifier
                        .horizontalScroll(rememberScrollState())
                        .padding(horizontal = 12.dp, vertical = 6.dp),
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // A chip appears only for a non-null filter. Its FilterResetAction code pairs
                    // it with that filter: 0 domain, 2 method, 3 source, 4 success, 5
                    // status code. Each action is remembered per viewModel.
                    viewModel.domainFilter?.let { filterText ->
                        FilterChip(
                            selected = true,
                            onClick = remember(viewModel) { FilterResetAction(viewModel, 0) },
                            label = { Text(text = filterText) },
                            trailingIcon = {
                                urlRecordPiece(21)()
                            },
                        )
                    }
                    // The method and source chips use icon pieces 22 and 23, while the success and
                    // status code chips below both use 24.
                    viewModel.methodFilter?.let { textScaffold ->
                        FilterChip(
                            selected = true,
                            onClick = remember(viewModel) { FilterResetAction(viewModel, 2) },
                            label = { Text(text = textScaffold) },
                            trailingIcon = {
                                urlRecordPiece(22)()
                            },
                        )
                    }
                    viewModel.sourceFilter?.let { textDialog ->
                        FilterChip(
                            selected = true,
                            onClick = remember(viewModel) { FilterResetAction(viewModel, 3) },
                            label = { Text(text = textDialog) },
                            trailingIcon = {
                                urlRecordPiece(23)()
                            },
                        )
                    }
                    // The success filter is not a String, so it is shown through toString().
                    viewModel.successFilter?.let { status ->
                        FilterChip(
                            selected = true,
                            onClick = remember(viewModel) { FilterResetAction(viewModel, 4) },
                            label = { Text(text = status.toString()) },
                            trailingIcon = {
                                urlRecordPiece(24)()
                            },
                        )
                    }
                    // Unlike the other filters, a blank status code shows no chip.
                    viewModel.statusCodeFilter?.takeIf { it.isNotBlank() }?.let { input ->
                        FilterChip(
                            selected = true,
                            onClick = remember(viewModel) { FilterResetAction(viewModel, 5) },
                            label = { Text(text = input) },
                            trailingIcon = {
                                urlRecordPiece(24)()
                            },
                        )
                    }
                    // This button sits outside every null check, so it shows even when no filter
                    // is set, and its code 1 is used by no chip.
                    TextButton(
                        onClick = remember(viewModel) { FilterResetAction(viewModel, 1) },
                        contentPadding = PaddingValues(horizontal = 8.dp)
                    ) {
                        Text(text = "清除筛选")
                    }
                }
            }
        }
    }
}
