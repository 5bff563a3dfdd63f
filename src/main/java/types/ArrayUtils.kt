/*
 * Reads the summary card's colours from the MaterialTheme colour scheme in effect, so they follow
 * whatever theme wraps the caller. Each getter must run inside composition.
 */
package types

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** Colours of the reading summary card and its cover stack. */
object ArrayUtils {

    @Composable
    fun bookStackContentColor(): Color = MaterialTheme.colorScheme.onSurfaceVariant

    @Composable
    fun summaryBorderStroke(): BorderStroke = BorderStroke(1.dp, MaterialTheme.colorScheme.outlineVariant)

    @Composable
    fun summaryContentColor(): Color = MaterialTheme.colorScheme.onSurface
}
