/*
 * Lays out the regex tool: a top bar that hands off to ConfigTopBar, and a scrolling body whose
 * fields and chips write straight into MutableState objects owned by the caller. When realtime
 * preview is off, a button runs a RunPatternTestAction over those same states. Whatever TestResult
 * is in liveResult is drawn as a status card, plus optional highlight, match detail and
 * replacement cards.
 */
package io.legado.app.ui.debug

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import io.legado.app.R
import io.legado.app.ui.config.ConfigTopBar
import io.legado.app.utils.ClipboardUtils

/**
 * Only passes the title and back handler on to ConfigTopBar.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RegexTopAppBar(title: String, onBackClick: () -> Unit) {
    ConfigTopBar(title, onBackClick)
}

/** The regex tool's body: pattern, replacement and input, the options and the live result. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun RegexTestContent(
    innerPadding: PaddingValues,
    inputString: MutableState<String>,
    regexPattern: MutableState<String>,
    useRegex: MutableState<Boolean>,
    ignoreCase: MutableState<Boolean>,
    multiline: MutableState<Boolean>,
    dotAll: MutableState<Boolean>,
    showReplaceSection: MutableState<Boolean>,
    replacement: MutableState<String>,
    liveResult: MutableState<TestResult?>,
    realtimePreview: MutableState<Boolean>,
    context: Context
) {
    Column(
        Modifier.fillMaxSize().padding(innerPadding).padding(12.dp).verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        OutlinedTextField(
            value = regexPattern.value,
            onValueChange = { regexPattern.value = it },
            modifier = Modifier.fillMaxWidth(),
            label = { Text(stringResource(R.string.debug_regex_pattern_hint)) }
        )
        // The replacement field is hidden while the replace chip is off. Its state stays with the
        // caller, so the text reappears when the chip is turned back on.
        if (showReplaceSection.value) {
            OutlinedTextField(
                value = replacement.value,
                onValueChange = { replacement.value = it },
                modifier = Modifier.fillMaxWidth(),
                label = { Text(stringResource(R.string.replace_to)) }
            )
        }
        OutlinedTextField(
            value = inputString.value,
            onValueChange = { inputString.value = it },
            modifier = Modifier.fillMaxWidth().heightIn(min = 100.dp),
            label = { Text(stringResource(R.string.debug_input_hint)) }
        )
        FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Each label is paired with the state it flips. A chip shows its state and toggles it
            // on click; for example, tapping the ignore-case chip turns ignoreCase from false to
            // true.
            listOf(
                R.string.use_regex to useRegex,
                R.string.regex_ignore_case to ignoreCase,
                R.string.regex_multiline to multiline,
                R.string.regex_dot_all to dotAll,
                R.string.replace to showReplaceSection,
                R.string.debug_realtime_preview to realtimePreview
            ).forEach { (label, state) ->
                FilterChip(
                    selected = state.value,
                    onClick = { state.value = !state.value },
                    label = { Text(stringResource(label)) }
                )
            }
        }
        // With realtime preview on there is no button, and the cards below only render whatever
        // the caller puts into liveResult.
        if (!realtimePreview.value) {
            // Remembered only while this branch is composed, so turning realtime preview on and
            // off again builds a new action. It holds the states themselves, so it reads their
            // values at click time.
            val test = remember(context) {
                RunPatternTestAction(context, regexPattern, inputString, useRegex, ignoreCase, multiline, dotAll, replacement, liveResult)
            }
            Button(onClick = { test.invoke() }, modifier = Modifier.fillMaxWidth(), content = DebugButtonLabels.of(7))
        }
        // With no result, none of the cards below are drawn.
        val result = liveResult.value ?: return@Column
        // A null message is shown as an empty string.
        StatusCard(result.isSuccess, result.message ?: "", result.matchCount)
        result.highlightedText?.let { HighlightCard(it) }
        // The copy buttons copy exactly the detail or replaced text that is shown.
        result.detailText?.let { MatchInfoCard(it) { ClipboardUtils.copyToClipboard(context, it) } }
        result.replacedText?.let { ReplacePreviewCard(it) { ClipboardUtils.copyToClipboard(context, it) } }
    }
}
