/*
 * Renders one string in a layout chosen by index. Index 0 is handed to SelectableText, and the
 * other two cases use the material Text composable. Colors and typography come from MaterialTheme,
 * so the text follows the current color scheme.
 */
package io.legado.app.ui.urlRecord

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * Text content: index 0 is the selectable body, index 1 the error message,
 * any other index a group header of the record list.
 */
class TextContent(
    private val text: String,
    private val index: Int
) {

    @Composable
    operator fun invoke(scope: Any) {
        when (index) {
            0 -> {
                SelectableText(text = text, label = "Body")
            }
            1 -> {
                // This case has no padding or modifier, so the error text sits flush in whatever
                // container holds it.
                Text(
                    text = text,
                    color = MaterialTheme.colorScheme.error,
                    style = MaterialTheme.typography.bodySmall
                )
            }
            else -> {
                // Only the header case adds its own spacing, 16dp at the sides and 8dp above and
                // below, which separates groups in the list.
                Text(
                    text = text,
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                    color = MaterialTheme.colorScheme.primary,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleSmall
                )
            }
        }
    }
}
