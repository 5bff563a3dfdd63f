/*
 * Draws the parts of a debug screen's option pickers and ping panel as one callable class, with
 * caseIndex choosing which part to draw. Outer cases build a titled Column that holds an
 * ExposedDropdownMenuBox, and the box's content calls a new instance with another index. Case 2
 * opens case 0, which fills its menu with case 1; the else branch opens 8, then 9; case 6 opens 4,
 * then 5. Between levels the two states can swap roles, so one state can be the expanded flag at
 * one level and the selected index at the next. Case 7 draws ping results from a Boolean flag and
 * a list.
 */
package io.legado.app.ui.debug

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Cancel
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Speed
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MenuAnchorType
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import io.legado.app.R
import io.legado.app.ui.book.read.ReadCardContent
import io.legado.app.ui.book.readRecord.DropdownTextLabel
import io.legado.app.ui.book.readRecord.StateToggleHandler
import io.legado.app.ui.config.EmptyValueChangeHandler
import io.legado.app.ui.config.covergallery.BooleanToggleHandler
import lambdas.LabelLambda

/**
 * Composable content shared by the debug screens; [caseIndex] selects which piece is drawn
 * and how the two states are used.
 */
class DebugScreenLambda(
    val selectedState: MutableState<*>,
    val extraState: MutableState<*>,
    val caseIndex: Int,
) {

    /**
     * Draws a header with a button over either the full result list or a summary row.
     * selectedState must hold a Boolean and extraState a List of PingResult, or the casts throw.
     */
    @Composable
    private fun buildPingResults(scope: ColumnScope) {
        Column(modifier = Modifier.padding(16.dp)) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(R.string.debug_ping_results),
                    style = MaterialTheme.typography.titleSmall,
                    color = MaterialTheme.colorScheme.primary,
                    fontWeight = FontWeight.Bold,
                )
                // The handler is remembered with no key, so it is built once from the
                // selectedState seen on first composition and then reused on every recomposition.
                TextButton(onClick = remember { BooleanToggleHandler(selectedState, 16) }) {
                    ReadCardContent(selectedState, 8)(this)
                }
            }
            Spacer(modifier = Modifier.height(8.dp))
            // True shows every result one by one; false shows only the summary counts.
            if (selectedState.value as Boolean) {
                @Suppress("UNCHECKED_CAST")
                val results = extraState.value as List<PingResult>
                // Height is capped at 200dp and the list scrolls inside that box, so a long run of
                // pings cannot push the rest of the screen down; every item is composed at once,
                // not lazily.
                Column(
                    modifier =
                        Modifier.fillMaxWidth()
                            .heightIn(max = 200.dp)
                            .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                ) {
                    for (result in results) {
                        pingResultItem(result)
                    }
                }
            } else {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                ) {
                    @Suppress("UNCHECKED_CAST")
                    val results = extraState.value as List<PingResult>
                    // Counts come from one pass each over the same list, so successCount plus
                    // failCount always equals the list size.
                    val successCount = results.count { it.success }
                    val failCount = results.count { !it.success }
                    // The average covers successful times only, and toLong truncates it: successes
                    // of 100 and 101 plus one failure give counts 2 and 1 and an average of 100ms.
                    // With no successes the filtered list is empty, average() gives NaN and toLong
                    // turns that into 0.
                    val avgTime = results.filter { it.success }.map { it.time }.average().toLong()
                    statChip(
                        icon = Icons.Default.CheckCircle,
                        label = stringResource(R.string.debug_ping_success),
                        value = successCount.toString(),
                        color = Color(0xFF4CAF50),
                    )
                    statChip(
                        icon = Icons.Default.Cancel,
                        label = stringResource(R.string.debug_ping_failed),
                        value = failCount.toString(),
                        color = MaterialTheme.colorScheme.error,
                    )
                    // The chip is skipped when nothing succeeded, so the 0 from an empty average
                    // is never shown.
                    if (successCount > 0) {
                        statChip(
                            icon = Icons.Default.Speed,
                            label = stringResource(R.string.debug_ping_avg_time),
                            value = "${avgTime}ms",
                            color = MaterialTheme.colorScheme.primary,
                        )
                    }
                }
            }
        }
    }

    @Composable
    operator fun invoke(scope: Any?) {
        // Any index outside 0 to 9, negatives included, falls through to the date format branch.
        when (caseIndex) {
            // Encode type field and menu. The scope must be an ExposedDropdownMenuBoxScope, so
            // this case works only as the content of such a box, as case 2 supplies. selectedState
            // holds the chosen index as a Number and extraState the menu's expanded flag.
            0 ->
                with(scope as ExposedDropdownMenuBoxScope) {
                    // The read-only field shows the label at the selected index, and an index
                    // outside EncodeTypes.Labels throws. menuAnchor marks the field as the point
                    // the menu opens from rather than an editable input.
                    OutlinedTextField(
                        value = EncodeTypes.Labels[(selectedState.value as Number).toInt()],
                        onValueChange = remember { EmptyValueChangeHandler(15) },
                        modifier =
                            Modifier.fillMaxWidth().menuAnchor(MenuAnchorType.PrimaryNotEditable),
                        readOnly = true,
                        trailingIcon = { DropdownTextLabel(extraState, 13)() },
                        colors =
                            OutlinedTextFieldDefaults.colors(
                                focusedContainerColor = Color.Transparent,
                                unfocusedContainerColor = Color.Transparent,
                            ),
                    )
                    // The menu is open while extraState is true, and dismissing it goes through a
                    // handler on that same state.
                    ExposedDropdownMenu(
                        expanded = extraState.value as Boolean,
                        onDismissRequest = remember { BooleanToggleHandler(extraState, 8) },
                    ) {
                        // Passing the same two states keeps case 1's items working on this field's
                        // index and expanded flag.
                        DebugScreenLambda(selectedState, extraState, 1)(this)
                    }
                }

            // Adds one item per encode label. The click handler gets the item's index, both states
            // and the kind 0 used for this list.
            1 ->
                EncodeTypes.Labels.forEachIndexed { index, item ->
                    DropdownMenuItem(
                        text = { LabelLambda(item, 6)() },
                        onClick =
                            remember(index) {
                                // Keyed on index, so the stored handler always matches this item's
                                // position in Labels.
                                DropdownItemClickHandler(index, selectedState, extraState, 0)
                            },
                        contentPadding = ExposedDropdownMenuDefaults.ItemContentPadding,
                    )
                }

            // Encode type picker. Here selectedState is the box's expanded flag and extraState is
            // the chosen index.
            2 ->
                Column(modifier = Modifier.padding(16.dp)) {
                    Text(
                        text = stringResource(R.string.debug_encode_type),
                        style = MaterialTheme.typography.titleSmall,
                        color = MaterialTheme.colorScheme.primary,
                        fontWeight = FontWeight.Medium,
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    ExposedDropdownMenuBox(
                        expanded = selectedState.value as Boolean,
                        onExpandedChange = remember { StateToggleHandler(selectedState, 14) },
                    ) {
                        // The states are passed swapped, so case 0 receives the index first and
                        // the expanded flag second.
                        DebugScreenLambda(extraState, selectedState, 0)(this)
                    }
                }

            // User agent picker. Its expanded flag is a local remembered state, and both
            // constructor states go to RegexOptionsContent alongside it.
            3 ->
                Column(modifier = Modifier.padding(16.dp)) {
                    // Starts closed and survives recomposition, but resets when this Column leaves
                    // the composition.
                    val expanded = remember { mutableStateOf(false) }
                    Text(
                        text = stringResource(R.string.debug_user_agent),
                        style = MaterialTheme.typography.titleSmall,
                        color = MaterialTheme.colorScheme.primary,
                        fontWeight = FontWeight.Bold,
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    ExposedDropdownMenuBox(
                        expanded = expanded.value,
                        onExpandedChange = remember { StateToggleHandler(expanded, 19) },
                    ) {
                        RegexOptionsContent(0, selectedState, expanded, extraState)(this)
                    }
                }

            // Follows the same pattern as case 0, for HttpDebugOptions, but without fillMaxWidth,
            // so the width is left to the caller; case 6 gives the box 100dp.
            4 ->
                with(scope as ExposedDropdownMenuBoxScope) {
                    OutlinedTextField(
                        value = HttpDebugOptions.Labels[(selectedState.value as Number).toInt()],
                        onValueChange = remember { EmptyValueChangeHandler(19) },
                        modifier = Modifier.menuAnchor(MenuAnchorType.PrimaryNotEditable),
                        readOnly = true,
                        trailingIcon = { DropdownTextLabel(extraState, 16)() },
                    )
                    ExposedDropdownMenu(
                        expanded = extraState.value as Boolean,
                        onDismissRequest = remember { BooleanToggleHandler(extraState, 13) },
                    ) {
                        // Opens case 5 with the same index and flag.
                        DebugScreenLambda(selectedState, extraState, 5)(this)
                    }
                }

            // Items for the HTTP option list, clicked with kind 1.
            5 ->
                HttpDebugOptions.Labels.forEachIndexed { index, item ->
                    DropdownMenuItem(
                        text = { LabelLambda(item, 7)() },
                        onClick =
                            remember(index) {
                                DropdownItemClickHandler(index, selectedState, extraState, 1)
                            },
                    )
                }

            // URL row: a narrow option picker beside a single-line text field. selectedState is
            // the chosen option index and extraState is the URL string.
            6 ->
                Column(modifier = Modifier.padding(16.dp)) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Local expanded flag for the picker, passed to case 4 as its second
                        // state.
                        val expanded = remember { mutableStateOf(false) }
                        ExposedDropdownMenuBox(
                            expanded = expanded.value,
                            onExpandedChange = remember { StateToggleHandler(expanded, 20) },
                            modifier = Modifier.width(100.dp),
                        ) {
                            DebugScreenLambda(selectedState, expanded, 4)(this)
                        }
                        // weight(1f) gives the field all the width left after the 100dp picker and
                        // the 8dp spacing.
                        OutlinedTextField(
                            value = extraState.value as String,
                            onValueChange = remember { StateToggleHandler(extraState, 21) },
                            modifier = Modifier.weight(1f),
                            placeholder = HttpDebugComposables.urlPlaceholder,
                            singleLine = true,
                        )
                    }
                }

            // The scope must be a ColumnScope, or the cast throws.
            7 -> buildPingResults(scope as ColumnScope)
            // Timestamp format field. The roles match case 0: the index is in selectedState and
            // the expanded flag is in extraState.
            8 ->
                with(scope as ExposedDropdownMenuBoxScope) {
                    OutlinedTextField(
                        value = TimestampFormats.Labels[(selectedState.value as Number).toInt()],
                        onValueChange = remember { EmptyValueChangeHandler(20) },
                        modifier =
                            Modifier.fillMaxWidth().menuAnchor(MenuAnchorType.PrimaryNotEditable),
                        readOnly = true,
                        trailingIcon = { DropdownTextLabel(extraState, 19)() },
                    )
                    ExposedDropdownMenu(
                        expanded = extraState.value as Boolean,
                        onDismissRequest = remember { BooleanToggleHandler(extraState, 18) },
                    ) {
                        // Opens case 9 for the item list.
                        DebugScreenLambda(selectedState, extraState, 9)(this)
                    }
                }

            // Items for timestamp formats, clicked with kind 2.
            9 ->
                TimestampFormats.Labels.forEachIndexed { index, item ->
                    DropdownMenuItem(
                        text = { LabelLambda(item, 9)() },
                        onClick =
                            remember(index) {
                                DropdownItemClickHandler(index, selectedState, extraState, 2)
                            },
                    )
                }

            else ->
                Column(modifier = Modifier.padding(16.dp)) {
                    // Date format picker. As in case 2, selectedState is the expanded flag and
                    // extraState is the index.
                    Text(
                        text = "日期格式",
                        style = MaterialTheme.typography.titleSmall,
                        color = MaterialTheme.colorScheme.primary,
                        fontWeight = FontWeight.Bold,
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    // The toggle handler here is DateFormatToggler, not the StateToggleHandler
                    // used by the other boxes.
                    ExposedDropdownMenuBox(
                        expanded = selectedState.value as Boolean,
                        onExpandedChange = remember { DateFormatToggler(selectedState, 5) },
                    ) {
                        // The states are swapped again, so case 8 receives the index first and the
                        // expanded flag second.
                        DebugScreenLambda(extraState, selectedState, 8)(this)
                    }
                }
        }
    }
}
