/*
 * Draws the body of the encode tool. The class keeps the caller's state holders as fields and is
 * invoked with the Scaffold padding. The dropdown writes the chosen index into selected and closes
 * itself through expanded, the text field writes input, and the convert handler is built from
 * context, input, selected and output. Whenever output holds text, a result card with a copy
 * button appears below. The caller owns all of this state, and this class only reads and writes
 * it.
 */
package io.legado.app.ui.debug

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MenuAnchorType
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import io.legado.app.R
import io.legado.app.utils.ClipboardUtils

/** Body of the encode tool: the type menu, the input, the convert button and the result. */
class DebugCardContent(
    private val expanded: MutableState<Boolean>,
    private val selected: MutableState<Int>,
    private val input: MutableState<String>,
    private val context: Context,
    private val output: MutableState<String>,
) {
    @Suppress("UNCHECKED_CAST")
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke(padding: PaddingValues) {
        // The Scaffold padding is applied first and the 12 dp inner padding after it. The column
        // scrolls, so a long input or result stays reachable.
        Column(
            Modifier.fillMaxSize().padding(padding).padding(12.dp).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Card(Modifier.fillMaxWidth()) {
                Column(Modifier.padding(16.dp)) {
                    Text(
                        stringResource(R.string.debug_encode_type),
                        style = MaterialTheme.typography.titleSmall,
                        color = MaterialTheme.colorScheme.primary,
                        fontWeight = FontWeight.Medium
                    )
                    Spacer(Modifier.height(8.dp))
                    // The menu opens and closes only through expanded: the box toggles it, and
                    // dismissing the menu sets it to false.
                    ExposedDropdownMenuBox(expanded = expanded.value, onExpandedChange = { expanded.value = it }) {
                        // selected must stay a valid index into EncodeTypes.Labels, because the
                        // field reads its label by that index. The read-only field with a
                        // PrimaryNotEditable anchor opens the menu on tap instead of taking typed
                        // text.
                        OutlinedTextField(
                            value = EncodeTypes.Labels[selected.value],
                            onValueChange = {},
                            modifier = Modifier.fillMaxWidth().menuAnchor(MenuAnchorType.PrimaryNotEditable),
                            readOnly = true,
                            trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded.value) }
                        )
                        ExposedDropdownMenu(expanded = expanded.value, onDismissRequest = { expanded.value = false }) {
                            EncodeTypes.Labels.forEachIndexed { index, item ->
                                val onClick = remember(index) {
                                    DropdownItemClickHandler(index, selected, expanded, 0)
                                }
                                DropdownMenuItem(
                                    text = { Text(item) },
                                    onClick = { onClick.invoke() },
                                    contentPadding = ExposedDropdownMenuDefaults.ItemContentPadding
                                )
                            }
                        }
                    }
                    Spacer(Modifier.height(8.dp))
                    OutlinedTextField(
                        value = input.value,
                        onValueChange = { input.value = it },
                        modifier = Modifier.fillMaxWidth().heightIn(min = 120.dp),
                        label = EncodeToolsComposables.lambdaMinus1343463571 as @Composable () -> Unit
                    )
                    Spacer(Modifier.height(12.dp))
                    // Rebuilt only when context changes. It is given the state objects rather than
                    // their values, so later edits to the input and the selection go through the
                    // same holders it has.
                    val convert = remember(context) {
                        ReadActionLambda(context, input, selected as MutableState<Any>, output as MutableState<Any>, 1)
                    }
                    // The label comes from a holder lambda that DebugButtonLabels.content
                    // reinterprets as RowScope button content.
                    Button(
                        onClick = convert, modifier = Modifier.fillMaxWidth(),
                        content = DebugButtonLabels.content(EncodeToolsComposables.lambda570845937)
                    )
                }
            }
            // The result card appears only once output holds text. An empty output hides it, and
            // that includes a conversion that produced an empty string.
            if (output.value.isNotEmpty()) {
                Card(Modifier.fillMaxWidth()) {
                    Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                        SelectionContainer(Modifier.weight(1f)) { Text(output.value) }
                        // Copies the whole output, not just a part selected in the text beside it.
                        OutlinedButton(
                            onClick = { ClipboardUtils.copyToClipboard(context, output.value) },
                            content = DebugButtonLabels.content(EncodeToolsComposables.lambda530354607)
                        )
                    }
                }
            }
        }
    }
}
