/*
 * Renders one of many small Compose pieces, picked by a fixed integer index: buttons, text fields,
 * dropdown arrows, result texts, a cover image and a parsed request summary. Each piece reads or
 * writes one shared MutableState. The class is itself a (Composer, Int) -> Unit function, and
 * invoke hands the composer to a stored lambda that calls Content. Content switches on screenIndex
 * and either draws inline or delegates to a private render helper. Each branch casts state.value
 * to the type it expects, so the index and the state's value type must match or a
 * ClassCastException follows.
 */
package io.legado.app.ui.book.readRecord

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Book
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import io.legado.app.R
import io.legado.app.ui.book.read.StateUpdateCallback
import io.legado.app.ui.config.EmptyValueChangeHandler
import io.legado.app.ui.config.covergallery.CoverGalleryComposables
import io.legado.app.ui.config.covergallery.StateActionCallback
import io.legado.app.ui.debug.CurlInfoRow
import io.legado.app.ui.debug.CurlParseResult
import io.legado.app.ui.debug.CurlTestComposables
import io.legado.app.ui.debug.DateFormatToggler
import io.legado.app.ui.debug.HttpDebugComposables
import io.legado.app.ui.debug.PingTestComposables
import io.legado.app.ui.debuglog.components.ComponentPreviewComposables
import io.legado.app.ui.debuglog.components.LogItemComposables
import io.legado.app.ui.debuglog.components.StateToggleAction
import io.legado.app.ui.upload.DirectLinkUploadComposables
import io.legado.app.ui.urlRecord.ClearStateAction
import io.legado.app.ui.urlRecord.UrlRecordComposables
import palette.pageAccentColor
import palette.pageCardContainerColor

/**
 * Composable content shared by several screens; [screenIndex] selects which piece is shown
 * for the given [state].
 */
@OptIn(ExperimentalMaterial3Api::class)
class DropdownTextLabel(
    private val state: MutableState<*>,
    private val screenIndex: Int
) : (Composer, Int) -> Unit {

    // A composable lambda compiles to a (Composer, Int) -> Unit function, which invoke() forwards to
    private val content: @Composable () -> Unit = { Content() }

    /**
     * Editable text field for one String state: the current value is shown, and each edit goes to
     * a StateToggleHandler built with argument 16. remember without keys keeps that handler across
     * recompositions.
     */
    @Composable
    private fun renderHttpInputField() {
        val url = state.value as String
        OutlinedTextField(
            value = url,
            onValueChange = remember { StateToggleHandler(state, 16) },
            modifier = Modifier.fillMaxWidth(),
            placeholder = HttpDebugComposables.inputPlaceholder
        )
    }

    /**
     * Clear button for the ping input; it appears only while the String state is non-empty, so an
     * empty string leaves the slot blank.
     */
    @Composable
    private fun renderPingClearButton() {
        val url = state.value as String
        if (url.isNotEmpty()) {
            // remember without keys keeps the first StateActionCallback for as long as this call
            // stays in the composition.
            IconButton(onClick = remember { StateActionCallback(state, 17) }, content = PingTestComposables.clearIcon)
        }
    }

    /**
     * Shows the ping output capped at 300dp high; this Text has no scroll modifier, so anything
     * taller is cut off.
     */
    @Composable
    private fun renderPingResultText() {
        val pingResult = state.value as String
        Text(
            text = pingResult,
            modifier = Modifier.fillMaxWidth().heightIn(max = 300.dp),
            style = MaterialTheme.typography.bodySmall
        )
    }

    /**
     * Draws only the dropdown arrow, whose direction follows the Boolean state; nothing here
     * writes the state.
     */
    @Composable
    private fun renderTimestampDropdownIcon() {
        val expanded = state.value as Boolean
        ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded)
    }

    /**
     * Trailing clear button of the debug log search field; it is hidden while the filter string is
     * empty.
     */
    @Composable
    private fun renderDebugLogCopyButton() {
        val filter = state.value as String
        if (filter.isNotEmpty()) {
            IconButton(onClick = remember { StateActionCallback(state, 25) }, content = ComponentPreviewComposables.clearIcon)
        }
    }

    /**
     * Single-line search field whose trailing slot is renderDebugLogCopyButton, reading the same
     * state, so the button shows as soon as the field holds text. The keyboard Search action calls
     * an EmptyValueChangeHandler, which is not given the state.
     */
    @Composable
    private fun renderDebugLogSearchField() {
        val value = state.value as String
        OutlinedTextField(
            value = value,
            onValueChange = remember { DateFormatToggler(state, 8) },
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
            placeholder = ComponentPreviewComposables.searchPlaceholder,
            leadingIcon = ComponentPreviewComposables.searchIcon,
            trailingIcon = { renderDebugLogCopyButton() },
            singleLine = true,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(onSearch = remember { EmptyValueChangeHandler(23) })
        )
    }

    /**
     * Dropdown arrow driven by the Boolean state, drawn the same way as
     * renderTimestampDropdownIcon.
     */
    @Composable
    private fun renderEntityDropdownIcon() {
        val expanded = state.value as Boolean
        ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded)
    }

    /**
     * Another Boolean-driven dropdown arrow with the same drawing as the two above.
     */
    @Composable
    private fun renderRssSourceDropdownIcon() {
        val expanded = state.value as Boolean
        ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded)
    }

    /**
     * Clear button for the flow log filter, shown only for a non-empty string; its click goes to
     * StateToggleAction rather than StateActionCallback.
     */
    @Composable
    private fun renderFlowLogCopyButton() {
        val filter = state.value as String
        if (filter.isNotEmpty()) {
            IconButton(onClick = remember { StateToggleAction(state, 5) }, content = LogItemComposables.clearIcon)
        }
    }

    /**
     * Same layout as renderDebugLogSearchField, with log item placeholder and icons, its own
     * handler arguments, and renderFlowLogCopyButton in the trailing slot.
     */
    @Composable
    private fun renderFlowLogSearchField() {
        val value = state.value as String
        OutlinedTextField(
            value = value,
            onValueChange = remember { DateFormatToggler(state, 11) },
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
            placeholder = LogItemComposables.searchPlaceholder,
            leadingIcon = LogItemComposables.searchIcon,
            trailingIcon = { renderFlowLogCopyButton() },
            singleLine = true,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(onSearch = remember { EmptyValueChangeHandler(26) })
        )
    }

    /**
     * Confirm button of the direct link upload dialog; it never reads the state and only passes it
     * to the click handler.
     */
    @Composable
    private fun renderDirectLinkButton() {
        TextButton(
            onClick = remember { StateToggleAction(state, 25) },
            content = DirectLinkUploadComposables.confirmButtonText
        )
    }

    /**
     * Dismiss counterpart of renderDirectLinkButton, with the same state and a different handler
     * argument.
     */
    @Composable
    private fun renderDirectLinkCancelButton() {
        TextButton(
            onClick = remember { StateToggleAction(state, 21) },
            content = DirectLinkUploadComposables.dismissButtonText
        )
    }

    /**
     * Button whose click hands the state to a ClearStateAction; the state value is not read here.
     */
    @Composable
    private fun renderUrlRecordButton() {
        TextButton(
            onClick = remember { ClearStateAction(state, 1) },
            content = UrlRecordComposables.buttonText
        )
    }

    /**
     * Dispatches on screenIndex, which is fixed at construction, so one instance always draws the
     * same piece. Indices 0 to 14 are drawn inline and 15 to 28 go to the helpers above. Any other
     * value, negative ones included, falls to the clear-button branch.
     */
    @Composable
    private fun Content() {
        when (screenIndex) {
            0 -> {
                // Index 0: a button that passes the state to StateUpdateCallback without reading
                // its value.
                TextButton(onClick = remember { StateUpdateCallback(state, 4) }, content = ReadRecordComposables.buttonText)
            }
            1 -> {
                // Index 1: a nullable Bitmap; null draws a 20dp book icon centred in the full box
                // instead of an image.
                val coverBitmap = state.value as Bitmap?
                if (coverBitmap != null) {
                    // Crop fills the whole box, trimming the bitmap's edges when its aspect ratio
                    // differs from the box's.
                    Image(bitmap = coverBitmap.asImageBitmap(), contentDescription = null, modifier = Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
                } else {
                    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        Icon(imageVector = Icons.Default.Book, contentDescription = null, modifier = Modifier.size(20.dp), tint = MaterialTheme.colorScheme.onSurfaceVariant)
                    }
                }
            }
            // Index 2: body of a prompt asking whether to delete this reading record, with a
            // checkbox labelled to stop asking.
            2 -> {
                Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                    Text(text = "确定要删除这条阅读记录吗？")
                    Row(modifier = Modifier.padding(top = 8.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                        // The check mark shows the Boolean state and every toggle goes to
                        // StateToggleHandler, so the box changes only when that handler writes the
                        // state.
                        Checkbox(checked = state.value as Boolean, onCheckedChange = remember { StateToggleHandler(state, 0) })
                        Text(text = "不再提示", modifier = Modifier.padding(start = 8.dp))
                    }
                }
            }
            // Index 3: confirm button of the cover gallery dialog.
            3 -> {
                TextButton(onClick = remember { StateUpdateCallback(state, 23) }, content = CoverGalleryComposables.confirmButtonText)
            }
            4 -> {
                // Index 4: group name field; its container and focused border use the page palette
                // while the unfocused border keeps the theme outline.
                val searchQuery = state.value as String
                // Unlike the other branches, remember is keyed on state here, so a different
                // MutableState at this position gets a fresh handler instead of one bound to the
                // old state.
                OutlinedTextField(
                    value = searchQuery,
                    onValueChange = remember(state) { StateToggleHandler(state, 12) },
                    modifier = Modifier.fillMaxWidth(),
                    label = CoverGalleryComposables.groupNameLabel,
                    singleLine = true,
                    colors = OutlinedTextFieldDefaults.colors(
                        focusedContainerColor = pageCardContainerColor(),
                        unfocusedContainerColor = pageCardContainerColor(),
                        focusedBorderColor = pageAccentColor(),
                        unfocusedBorderColor = MaterialTheme.colorScheme.outline
                    )
                )
            }
            // Index 5: dismiss counterpart of index 3, on the same state with a different handler
            // argument.
            5 -> {
                TextButton(onClick = remember { StateUpdateCallback(state, 24) }, content = CoverGalleryComposables.dismissButtonText)
            }
            6 -> {
                // Index 6: response text in a vertical scroll; index 12 reuses it inside a
                // SelectionContainer.
                val responseBody = state.value as String
                Text(
                    text = responseBody,
                    modifier = Modifier.verticalScroll(rememberScrollState()),
                    style = MaterialTheme.typography.bodySmall
                )
            }
            7 -> {
                // Index 7 needs a non-null CurlParseResult with a non-null body, and either null
                // throws from !!. Index 10 reaches it only after checking that the body is neither
                // null nor empty.
                val parsedData = state.value as CurlParseResult?
                Text(
                    text = parsedData!!.body!!,
                    style = MaterialTheme.typography.bodySmall
                )
            }
            8 -> {
                // Index 8: debug output capped at 300dp high. The horizontal scroll lets each line
                // run as wide as it needs, so long lines scroll sideways instead of wrapping.
                val debugResult = state.value as String
                Text(
                    text = debugResult,
                    modifier = Modifier.fillMaxWidth().heightIn(max = 300.dp).horizontalScroll(rememberScrollState()),
                    style = MaterialTheme.typography.bodySmall
                )
            }
            // Index 9: button closing the parsed-request dialog through StateActionCallback.
            9 -> {
                TextButton(onClick = remember { StateActionCallback(state, 1) }, content = CurlTestComposables.parsedDialogButtonText)
            }
            10 -> {
                Column(
                    modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Index 10: summary of a parsed request. Every read re-casts state.value and
                    // asserts non-null, so a null parse result throws at this first read.
                    val parsedData = (state.value as CurlParseResult?)!!
                    // The warnings heading and bullets appear only for a non-empty error list. For
                    // example, two errors give a heading, two bullet lines and an 8dp spacer.
                    if (parsedData.errors.isNotEmpty()) {
                        Text(
                            text = stringResource(R.string.debug_curl_warnings),
                            color = MaterialTheme.colorScheme.error,
                            fontWeight = FontWeight.Bold
                        )
                        val errorList = (state.value as CurlParseResult?)!!
                        for (error in errorList.errors) {
                            Text(
                                text = "• $error",
                                color = MaterialTheme.colorScheme.error,
                                style = MaterialTheme.typography.bodySmall
                            )
                        }
                        Spacer(modifier = Modifier.height(8.dp))
                    }
                    val methodText = stringResource(R.string.debug_curl_method)
                    // Method and URL rows are always drawn, even when headers and body are absent.
                    CurlInfoRow(methodText, (state.value as CurlParseResult?)!!.method)
                    val urlText = stringResource(R.string.debug_curl_url)
                    CurlInfoRow(urlText, (state.value as CurlParseResult?)!!.url)
                    val headers = (state.value as CurlParseResult?)!!
                    // Draws one "key: value" line per header entry in the map's own iteration
                    // order, then an 8dp gap; an empty map leaves out both the title and the gap.
                    if (headers.headers.isNotEmpty()) {
                        val headersTitle = stringResource(R.string.debug_headers)
                        Text(
                            text = headersTitle,
                            color = MaterialTheme.colorScheme.primary,
                            fontWeight = FontWeight.Bold
                        )
                        val headersData = (state.value as CurlParseResult?)!!
                        for (entry in headersData.headers.entries) {
                            Text(
                                text = "${entry.key}: ${entry.value}",
                                style = MaterialTheme.typography.bodySmall
                            )
                        }
                        Spacer(modifier = Modifier.height(8.dp))
                    }
                    val bodyData = (state.value as CurlParseResult?)!!
                    val bodyContent = bodyData.body
                    // A null or empty body skips both title and text, which keeps index 7's
                    // non-null assertion from firing here.
                    if (!bodyContent.isNullOrEmpty()) {
                        val bodyTitle = stringResource(R.string.debug_body)
                        Text(
                            text = bodyTitle,
                            color = MaterialTheme.colorScheme.primary,
                            fontWeight = FontWeight.Bold
                        )
                        // A new instance with index 7 draws the body from the same state, and
                        // SelectionContainer makes the text selectable. Content can be called on
                        // it because private members are visible across instances of one class.
                        SelectionContainer { DropdownTextLabel(state, 7).Content() }
                    }
                }
            }
            // Index 11: button closing the result dialog, on the same callback type as index 9
            // with a different argument.
            11 -> {
                TextButton(onClick = remember { StateActionCallback(state, 2) }, content = CurlTestComposables.resultDialogButtonText)
            }
            12 -> {
                // Index 12: index 6's scrolling response text, made selectable.
                SelectionContainer { DropdownTextLabel(state, 6).Content() }
            }
            // Indices 13, 14 and 16 draw the same Boolean-driven dropdown arrow as the icon
            // helpers.
            13 -> {
                val expanded = state.value as Boolean
                ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded)
            }
            14 -> {
                val expanded = state.value as Boolean
                ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded)
            }
            // From 15 on, each index maps to exactly one helper; for example, 20 draws the debug
            // log clear button and 21 the field that hosts it.
            15 -> renderHttpInputField()
            16 -> {
                val expanded = state.value as Boolean
                ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded)
            }
            17 -> renderPingClearButton()
            18 -> renderPingResultText()
            19 -> renderTimestampDropdownIcon()
            20 -> renderDebugLogCopyButton()
            21 -> renderDebugLogSearchField()
            22 -> renderEntityDropdownIcon()
            23 -> renderRssSourceDropdownIcon()
            24 -> renderFlowLogCopyButton()
            25 -> renderFlowLogSearchField()
            26 -> renderDirectLinkButton()
            27 -> renderDirectLinkCancelButton()
            28 -> renderUrlRecordButton()
            else -> {
                // Fallback for any unlisted index: a clear button for a String filter, hidden
                // while the filter is empty. A non-String value throws ClassCastException.
                val filter = state.value as String
                if (filter.isNotEmpty()) {
                    IconButton(onClick = remember { ClearStateAction(state, 7) }, content = UrlRecordComposables.clearIcon)
                }
            }
        }
    }

    /**
     * Lets the instance be passed wherever a (Composer, Int) -> Unit is accepted; the composer and
     * the Int go to the stored lambda unchanged.
     */
    override fun invoke(composer: Composer, factor: Int) {
        // The cast is unchecked, so it relies on the stored composable lambda also being a
        // two-argument function at runtime.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, factor)
    }
}
