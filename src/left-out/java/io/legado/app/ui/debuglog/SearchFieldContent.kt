/*
 * Renders the single-line outlined text field of the debug log search bar. It is an extension on
 * an animated visibility scope, so it can only be called inside animated content. The text comes
 * from a nullable state and is shown as empty when that state is null. Edits go to a callback
 * built from the view model, and the keyboard's search action runs a second callback built from
 * the view model and the same text state. Every container color uses the passed content color,
 * while indicator, icon and placeholder colors come from the theme or the other passed colors.
 */
package io.legado.app.ui.debuglog

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import io.legado.app.ui.book.searchContent.SearchContentAction
import io.legado.app.ui.book.toc.rule.FileManageStateCallback
import io.legado.app.ui.debuglog.viewmodel.DebugLogViewModel

/**
 * Search field shown inside the animated search bar of the debug log screen.
 */
@Composable
fun AnimatedVisibilityScope.SearchFieldContent(
    viewModel: DebugLogViewModel,
    searchText: State<String?>,
    contentColor: Color,
    indicatorColor: Color,
    labelColor: Color
) {
    // Both callbacks are wrapped in remember and keyed on their inputs, so the same instance is
    // reused across recompositions until the view model or the text state object changes.
    // ImeAction.Search gives the keyboard a search key, and that key fires onSearch.
    OutlinedTextField(
        value = searchText.value ?: "",
        onValueChange = remember(viewModel) { SearchContentAction(viewModel, 11) },
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        placeholder = DebugLogScreenComposables.searchPlaceholder,
        leadingIcon = DebugLogScreenComposables.searchIcon,
        trailingIcon = ad.b_2(viewModel, searchText, 20),
        singleLine = true,
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
        keyboardActions = KeyboardActions(
            onSearch = remember(viewModel, searchText) { FileManageStateCallback(viewModel, searchText, 9) }
        ),
        colors = TextFieldDefaults.colors(
            focusedContainerColor = contentColor,
            unfocusedContainerColor = contentColor,
            disabledContainerColor = contentColor,
            focusedIndicatorColor = MaterialTheme.colorScheme.primary,
            unfocusedIndicatorColor = MaterialTheme.colorScheme.outline.copy(alpha = 0.5f),
            focusedLeadingIconColor = indicatorColor,
            unfocusedLeadingIconColor = indicatorColor,
            focusedTrailingIconColor = indicatorColor,
            unfocusedTrailingIconColor = indicatorColor,
            focusedPlaceholderColor = labelColor,
            unfocusedPlaceholderColor = labelColor
        )
    )
}
