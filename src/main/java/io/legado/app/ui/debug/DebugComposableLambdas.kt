/*
 * Maps one integer index to one fixed piece of debug-screen UI, such as a label, an icon or a
 * whole content block, so that each index behaves as its own composable lambda. The index is set
 * once in the constructor, and every call to invoke renders that same branch, so a separate
 * instance is needed for each piece. Most branches are leaf Text or Icon calls. Indices 18 to 20
 * instead delegate to the floating-ball and log-panel content composables.
 */
package io.legado.app.ui.debug

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.BugReport
import androidx.compose.material.icons.filled.Cancel
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Save
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import io.legado.app.R
import io.legado.app.service.IndexedCallback
import io.legado.app.ui.debuglog.DebugFloatingBallContent
import io.legado.app.ui.debuglog.DebugLogPanelContent
import app.ui.common.LegadoTheme

/**
 * Small composable pieces of the debug screens, chosen by [lambdaIndex].
 */
internal class DebugComposableLambdas(
    private val lambdaIndex: Int
) {

    /**
     * Must be called from a composable scope, since every branch emits Compose UI and reads
     * resources or theme values from the composition.
     */
    @Composable
    operator fun invoke() {
        // Valid indices run from 0 to 28. Any other value, negative ones included, falls to the
        // final branch and shows a Cancel icon with no content description, so an out-of-range
        // index shows up as an icon instead of throwing.
        when (lambdaIndex) {
            0 -> Text(
                text = stringResource(R.string.debug_ping_host_hint)
            )

            // The only icon here given an explicit size, 18 dp, while the other icons keep the
            // default Icon size.
            1 -> Icon(
                Icons.Default.Clear,
                "\u6e05\u9664",
                Modifier.size(18.dp)
            )

            2 -> Text(
                text = stringResource(R.string.debug_ping_count)
            )

            3 -> Text(
                text = stringResource(R.string.debug_ping_timeout)
            )

            // Takes the theme's titleLarge style and overrides it to 20 sp, medium weight. Index
            // 11 applies the same override, so changing one heading without the other makes them
            // differ.
            4 -> Text(
                text = stringResource(R.string.debug_regex_test),
                style = MaterialTheme.typography.titleLarge.copy(
                    fontSize = 20.sp, fontWeight = FontWeight.Medium
                )
            )

            5 -> Icon(
                Icons.AutoMirrored.Filled.ArrowBack,
                "\u8fd4\u56de"
            )

            6 -> Text(
                text = stringResource(R.string.debug_regex_pattern_hint)
            )

            7 -> Text(
                text = stringResource(R.string.replace_to)
            )

            8 -> Text(
                text = stringResource(R.string.debug_input_hint)
            )

            9 -> Icon(
                Icons.Default.ContentCopy,
                "\u590d\u5236"
            )

            10 -> Icon(
                Icons.Default.ContentCopy,
                "\u590d\u5236"
            )

            11 -> Text(
                text = stringResource(R.string.debug_timestamp),
                style = MaterialTheme.typography.titleLarge.copy(
                    fontSize = 20.sp, fontWeight = FontWeight.Medium
                )
            )

            // Renders exactly the same back icon as index 5. Likewise, indices 9, 10, 13, 15 and
            // 17 render the same copy icon, so callers can tell them apart only by index.
            12 -> Icon(
                Icons.AutoMirrored.Filled.ArrowBack,
                "\u8fd4\u56de"
            )

            13 -> Icon(
                Icons.Default.ContentCopy,
                "\u590d\u5236"
            )

            14 -> Text(
                text = stringResource(R.string.debug_timestamp_hint)
            )

            15 -> Icon(
                Icons.Default.ContentCopy,
                "\u590d\u5236"
            )

            16 -> Text(
                text = stringResource(R.string.debug_date_hint)
            )

            17 -> Icon(
                Icons.Default.ContentCopy,
                "\u590d\u5236"
            )

            // Index 18 uses whatever theme the caller supplies, while index 19 wraps the same
            // content in LegadoTheme, so their colours and typography can differ.
            18 -> DebugFloatingBallContent.Content()

            19 -> LegadoTheme {
                DebugFloatingBallContent.Content()
            }

            20 -> DebugLogPanelContent.Content(
                remember {
                    // remember keeps a single IndexedCallback, built with 22, across
                    // recompositions of this branch, so the log panel is not handed a new callback
                    // on each redraw.
                    IndexedCallback(22)
                }
            )

            21 -> Text(
                text = "\u8c03\u8bd5\u65e5\u5fd7"
            )

            22 -> Icon(
                Icons.Default.Delete,
                "\u6e05\u7a7a",
                tint = MaterialTheme.colorScheme.error
            )

            23 -> Icon(
                Icons.Default.MoreVert,
                "\u66f4\u591a"
            )

            24 -> Text(
                text = "\u5bfc\u51fa\u65e5\u5fd7"
            )

            // A null content description marks the icon as decorative for accessibility services.
            // Index 27 and the fallback branch do the same.
            25 -> Icon(
                Icons.Default.Save,
                contentDescription = null
            )

            26 -> Text(
                text = "\u8c03\u8bd5\u5de5\u5177"
            )

            27 -> Icon(
                Icons.Default.BugReport,
                contentDescription = null
            )

            28 -> Text(
                text = "\u5173\u95ed\u8c03\u8bd5\u7403"
            )

            else -> Icon(
                Icons.Default.Cancel,
                contentDescription = null
            )
        }
    }
}
