/*
 * Draws the single-line search field that sits inside an AnimatedVisibility. Type 0 is for the
 * read record page, and any other value is for the cover gallery. Both branches use the same
 * full-width layout with 16 by 8 dp padding and fill the field with the given container color.
 * Type 0 reads the query from a ReadRecordUiState and sends each edit to
 * ReadRecordViewModel.updateSearchQuery, so the field shows whatever the view model state holds.
 * The other branch keeps the text in a MutableState<String> that it writes itself, then passes the
 * edit on to CoverGalleryViewModel.updateSearchKey.
 */
package io.legado.app.ui.book.readRecord

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import composetheme.ThemeColors
import io.legado.app.ui.config.covergallery.CoverGalleryComposables
import io.legado.app.ui.config.covergallery.CoverGallerySearchClearButton
import io.legado.app.ui.config.covergallery.CoverGalleryViewModel

/**
 * AnimatedVisibility 中显示的输入框，按 type 区分所在页面
 */
class TextFieldContent(
    val containerColor: Color,
    val viewModel: ViewModel,
    val state: State<*>,
    val type: Int
) {
    /**
     * Must be called from composition, and the casts on viewModel and state must match type or
     * this throws.
     */
    @Composable
    fun Content() {
        when (this.type) {
            0 -> {
                val viewModel = this.viewModel as ReadRecordViewModel
                val uiState = this.state
                val value = (uiState.value as ReadRecordUiState).searchQuery
                // A null query is shown as an empty field.
                val str = value ?: ""
                val modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)
                // Colors come from the Material color scheme, with containerColor filling the
                // field when focused, unfocused and disabled.
                val colors = OutlinedTextFieldDefaults.colors(
                    focusedTextColor = MaterialTheme.colorScheme.onSurface,
                    unfocusedTextColor = MaterialTheme.colorScheme.onSurface,
                    focusedContainerColor = containerColor,
                    unfocusedContainerColor = containerColor,
                    disabledContainerColor = containerColor,
                    focusedBorderColor = MaterialTheme.colorScheme.primary,
                    unfocusedBorderColor = MaterialTheme.colorScheme.outline,
                    focusedPlaceholderColor = MaterialTheme.colorScheme.onSurfaceVariant,
                    unfocusedPlaceholderColor = MaterialTheme.colorScheme.onSurfaceVariant
                )
                // Typing does not set the text locally; the field changes only after the view
                // model's state updates and this recomposes.
                OutlinedTextField(
                    value = str,
                    onValueChange = { viewModel.updateSearchQuery(it) },
                    modifier = modifier,
                    placeholder = ReadRecordComposables.placeholder,
                    leadingIcon = ReadRecordComposables.leadingIcon,
                    trailingIcon = { SearchClearButton(viewModel, uiState) },
                    singleLine = true,
                    colors = colors
                )
            }

            else -> {
                val viewModel = this.viewModel as CoverGalleryViewModel
                @Suppress("UNCHECKED_CAST")
                val mutableState = this.state as MutableState<String>
                val value = mutableState.value
                val modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)
                // Borders and icons use the theme accent color when focused and the secondary
                // color when not.
                val colors = OutlinedTextFieldDefaults.colors(
                    focusedContainerColor = containerColor,
                    unfocusedContainerColor = containerColor,
                    focusedBorderColor = ThemeColors.accentColor(),
                    unfocusedBorderColor = MaterialTheme.colorScheme.outline,
                    focusedLeadingIconColor = ThemeColors.accentColor(),
                    unfocusedLeadingIconColor = ThemeColors.secondaryColor(),
                    focusedTrailingIconColor = ThemeColors.accentColor(),
                    unfocusedTrailingIconColor = ThemeColors.secondaryColor()
                )
                // The local state is written first so the field shows the keystroke at once, then
                // the view model gets the same text for its search; the clear button receives the
                // same state so it can reset it.
                OutlinedTextField(
                    value = value,
                    onValueChange = {
                        mutableState.value = it
                        viewModel.updateSearchKey(it)
                    },
                    modifier = modifier,
                    placeholder = CoverGalleryComposables.placeholder,
                    leadingIcon = CoverGalleryComposables.leadingIcon,
                    trailingIcon = { CoverGallerySearchClearButton(viewModel, mutableState) },
                    singleLine = true,
                    colors = colors
                )
            }
        }
    }
}
