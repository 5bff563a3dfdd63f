/*
 * Describes one debug tool: string resources for its title and its description, an icon, and an
 * activity class.
 */
package io.legado.app.ui.debug

import android.app.Activity
import androidx.compose.ui.graphics.vector.ImageVector

data class DebugToolEntry(
    val titleRes: Int,
    val descRes: Int,
    val icon: ImageVector,
    val activityClass: Class<out Activity>
)
