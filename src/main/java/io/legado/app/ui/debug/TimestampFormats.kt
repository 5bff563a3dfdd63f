/*
 * Holds the timestamp tool: a fixed list of date patterns, a millisecond formatter and the screen.
 * The screen keeps its own states and hands them to small action objects: DateFormatToggler,
 * DebugResponseAction, DropdownItemClickHandler and ConvertButtonAction. Each is remembered so one
 * instance serves every recomposition, and each is wrapped in a lambda for the Compose parameter
 * it fills. The first card gives the timestamp input and result states to one action. The second
 * gives the date text, the chosen pattern index and two output states to another, and a ResultCard
 * shows each card's output.
 */
package io.legado.app.ui.debug

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MenuAnchorType
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import io.legado.app.R
import io.legado.app.ui.config.ConfigTopBar
import io.legado.app.utils.ClipboardUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The date patterns of the timestamp tool; the dropdown shows them as they are. */
object TimestampFormats {
    /**
     * JvmField exposes the list to Java as a plain static field. Its order fixes the indices that
     * formatIndex stores, from 0 to 4.
     */
    @JvmField
    val formatPatterns: List<String> = listOf(
        "yyyy-MM-dd HH:mm:ss",
        "yyyy-MM-dd HH:mm:ss.SSS",
        "yyyy/MM/dd HH:mm:ss",
        "yyyy-MM-dd",
        "yyyyMMddHHmmss"
    )

    /**
     * The same list object as formatPatterns, so each dropdown entry shows the raw pattern and
     * index i names formatPatterns[i].
     */
    @JvmField
    val Labels: List<String> = formatPatterns

    /**
     * Builds a new SimpleDateFormat on each call with the default locale and time zone. It reads
     * time as milliseconds since the epoch, and the text always includes milliseconds.
     */
    @JvmStatic
    fun formatTimestamp(time: Long): String =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault()).format(Date(time))

    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    @Composable
    fun timestampScreen(onBackClick: () -> Unit) {
        val context = LocalContext.current
        // Several states are typed Any? and cast where read. Only a String may be written to
        // stampInput and stampResult, only a Boolean to formatExpanded, and only a Number from 0
        // to 4 to formatIndex.
        val stampInput = remember { mutableStateOf<Any?>("") }
        val stampResult = remember { mutableStateOf<Any?>("") }
        val dateInput = remember { mutableStateOf("") }
        val formatIndex = remember { mutableStateOf<Any?>(0) }
        val formatExpanded = remember { mutableStateOf<Any?>(false) }
        val dateStamp = remember { mutableStateOf("") }
        val dateResult = remember { mutableStateOf("") }
        Scaffold(
            topBar = {
                ConfigTopBar(stringResource(R.string.debug_timestamp), onBackClick)
            },
            containerColor = Color.Transparent
        ) { padding ->
            Column(
                Modifier.padding(padding).padding(12.dp).verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                Card(Modifier.fillMaxWidth()) {
                    Column(Modifier.padding(16.dp)) {
                        Text(
                            stringResource(R.string.debug_timestamp_title),
                            style = MaterialTheme.typography.titleSmall,
                            color = MaterialTheme.colorScheme.primary,
                            fontWeight = FontWeight.Bold
                        )
                        Spacer(Modifier.height(8.dp))
                        OutlinedTextField(
                            value = stampInput.value as String,
                            onValueChange = remember { DateFormatToggler(stampInput, 4) }.let { { v: String -> it(v) } },
                            modifier = Modifier.fillMaxWidth(),
                            label = { Text(stringResource(R.string.debug_timestamp_hint)) },
                            singleLine = true
                        )
                        Spacer(Modifier.height(12.dp))
                        Button(
                            onClick = remember(context) { DebugResponseAction(context, stampInput, stampResult, 3) }.let { { it.invoke() } },
                            modifier = Modifier.fillMaxWidth(),
                            content = DebugButtonLabels.of(9)
                        )
                    }
                }
                // Draws nothing while stampResult is empty.
                ResultCard(context, stampResult.value as String)
                Card(Modifier.fillMaxWidth()) {
                    Column(Modifier.padding(16.dp)) {
                        Text(
                            stringResource(R.string.debug_date_format),
                            style = MaterialTheme.typography.titleSmall,
                            color = MaterialTheme.colorScheme.primary,
                            fontWeight = FontWeight.Bold
                        )
                        Spacer(Modifier.height(8.dp))
                        // Opening and closing go through a remembered handler on formatExpanded,
                        // adapted to the Boolean callback the box expects.
                        ExposedDropdownMenuBox(
                            expanded = formatExpanded.value as Boolean,
                            onExpandedChange = remember { DateFormatToggler(formatExpanded, 5) }.let { { v: Boolean -> it(v) } }
                        ) {
                            OutlinedTextField(
                                value = Labels[(formatIndex.value as Number).toInt()],
                                onValueChange = {},
                                modifier = Modifier.fillMaxWidth().menuAnchor(MenuAnchorType.PrimaryNotEditable),
                                readOnly = true,
                                trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(formatExpanded.value as Boolean) }
                            )
                            ExposedDropdownMenu(
                                expanded = formatExpanded.value as Boolean,
                                onDismissRequest = { formatExpanded.value = false }
                            ) {
                                Labels.forEachIndexed { index, item ->
                                    DropdownMenuItem(
                                        text = { Text(item) },
                                        onClick = remember(index) {
                                            // One handler per index, kept across recompositions;
                                            // it gets that index and both dropdown states.
                                            DropdownItemClickHandler(index, formatIndex, formatExpanded, 2)
                                        }.let { { it.invoke() } }
                                    )
                                }
                            }
                        }
                        Spacer(Modifier.height(8.dp))
                        OutlinedTextField(
                            value = dateInput.value,
                            onValueChange = { dateInput.value = it },
                            modifier = Modifier.fillMaxWidth(),
                            label = { Text(stringResource(R.string.debug_date_hint)) },
                            singleLine = true
                        )
                        Spacer(Modifier.height(12.dp))
                        Button(
                            onClick = remember(context) {
                                // Gets the date text, the chosen index and the two output states
                                // whose texts the card below joins.
                                ConvertButtonAction(context, dateInput, formatIndex, dateStamp, dateResult)
                            }.let { { it.invoke() } },
                            modifier = Modifier.fillMaxWidth(),
                            content = DebugButtonLabels.of(10)
                        )
                    }
                }
                // Joins only the non-empty outputs with a newline; for example, there is just one
                // line when only dateStamp is set. With both empty the text is empty and no card
                // is drawn.
                ResultCard(context, listOf(dateStamp.value, dateResult.value).filter { it.isNotEmpty() }.joinToString("\n"))
            }
        }
    }

    @Composable
    private fun ResultCard(context: Context, text: String) {
        // An empty text draws no card, so a result appears only once there is something to copy.
        if (text.isEmpty()) return
        Card(Modifier.fillMaxWidth()) {
            Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                // The text takes the remaining width, so the copy button keeps its own space at
                // the end of the row.
                SelectionContainer(Modifier.weight(1f)) { Text(text) }
                // Copies the exact text shown, including both lines of a joined date result.
                IconButton(onClick = { ClipboardUtils.copyToClipboard(context, text) }) {
                    Icon(Icons.Default.ContentCopy, stringResource(R.string.copy))
                }
            }
        }
    }
}

/**
 * Only forwards to TimestampFormats.formatTimestamp, giving the same millisecond format.
 */
object TimestampFormatter {
    @JvmStatic
    fun format(time: Long): String = TimestampFormats.formatTimestamp(time)
}
