/*
 * Renders one row of a lazy list of book sources as a checkbox followed by the source's name and
 * URL. The caller builds an instance with the list, the current selection and two text colors,
 * then passes it as the item content of a lazy list, and each call reads items[index]. The row
 * holds no state of its own. Both the row click and the checkbox call onToggleSource, and the
 * checked mark changes only when the caller supplies a new selectedUrls.
 */
package io.legado.app.ui.book.source.check

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.common.pageAccentColor
import io.legado.app.data.entities.BookSource

/**
 * Implements the composable function type directly, so the object itself can be passed as item
 * content; the scope argument is not used in the body.
 */
class BookSourceItemContent(
    private val items: List<BookSource>,
    private val onToggleSource: (BookSource) -> Unit,
    private val selectedUrls: Set<String>,
    private val sourceDialogSecondaryTextColor: Color,
    private val sourceDialogTextColor: Color
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // index must lie within items; an out-of-range index throws.
        val source = items[index]
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onToggleSource(source) }
                .padding(vertical = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Selection is keyed by bookSourceUrl, so two sources sharing a URL always show the
            // same checked state.
            Checkbox(
                checked = source.bookSourceUrl in selectedUrls,
                onCheckedChange = { onToggleSource(source) },
                colors = CheckboxDefaults.colors(
                    checkedColor = pageAccentColor(),
                    uncheckedColor = sourceDialogSecondaryTextColor,
                    checkmarkColor = MaterialTheme.colorScheme.onPrimary
                )
            )
            Spacer(modifier = Modifier.width(8.dp))
            // weight(1f) gives this column the width left after the checkbox and spacer, so long
            // names and URLs are cut to one line with an ellipsis instead of widening the row.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = source.bookSourceName,
                    color = sourceDialogTextColor,
                    style = MaterialTheme.typography.bodyMedium,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
                Text(
                    text = source.bookSourceUrl,
                    color = sourceDialogSecondaryTextColor,
                    style = MaterialTheme.typography.bodySmall,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
    }

}
