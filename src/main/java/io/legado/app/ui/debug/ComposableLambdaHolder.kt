/*
 * Draws one fixed piece of debug-screen UI, picked by an integer index, and exposes it as a plain
 * (Composer, Int) -> Unit function. invoke passes the caller's Composer and change flags to a
 * stored composable lambda that calls Content. Content switches on the index to emit an icon, a
 * label or a title block. Indices 0 to 28 are grouped by the screen that uses them, and any other
 * value draws a clear icon. The index is set once at construction, so an instance renders the same
 * element every time.
 */
package io.legado.app.ui.debug

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Code
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.ContentPaste
import androidx.compose.material.icons.filled.FormatAlignLeft
import androidx.compose.material.icons.filled.Http
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Upload
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import io.legado.app.R

/**
 * 调试页面中用到的固定 Composable 内容，按 index 选择要绘制的图标或文字。
 */
class ComposableLambdaHolder(private val index: Int) : (Composer, Int) -> Unit {

    // The holders hand this class to composableLambdaInstance, which calls it as (Composer, Int).
    private val content: @Composable () -> Unit = { Content() }

    override fun invoke(composer: Composer, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, changed)
    }

    @Composable
    fun Content() {
        // Each index maps to exactly one element, and some are repeated: 5, 7, 12 and 27 all draw
        // the same back arrow, and 22, 23, 25 and 26 all draw the copy icon. For example, index 13
        // draws the overflow icon described as "更多", while -1 or 29 fall to the final branch and
        // draw the clear icon.
        when (index) {
            // CurlTestScreen
            0 -> Icon(Icons.Default.FormatAlignLeft, contentDescription = null)
            // stringResource resolves the label from the app's resources when this is composed, so
            // it follows the current locale.
            1 -> Text(stringResource(R.string.debug_view_source))
            2 -> Icon(Icons.Default.Code, contentDescription = null)
            3 -> Text(stringResource(R.string.debug_curl_parsed))
            
            // DebugToolsScreen
            4 -> {
                // The title is stacked above the description, both left-aligned. The title uses
                // titleLarge overridden to 20sp with medium weight, the same style used by indices
                // 6, 11 and 24.
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = stringResource(R.string.debug_tools),
                        style = MaterialTheme.typography.titleLarge.copy(fontSize = 20.sp, fontWeight = FontWeight.Medium)
                    )
                    Text(
                        stringResource(R.string.debug_tools_desc),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.labelMedium
                    )
                }
            }
            // A non-null contentDescription lets screen readers announce this icon. Icons such as
            // 0 and 2 pass null, so they are treated as decorative.
            5 -> Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "返回")
            
            // EncodeToolsScreen
            6 -> Text(stringResource(R.string.debug_encode_tools), style = MaterialTheme.typography.titleLarge.copy(fontSize = 20.sp, fontWeight = FontWeight.Medium))
            7 -> Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "返回")
            8 -> Text(stringResource(R.string.debug_input_hint))
            
            // HttpDebugScreen
            9 -> Text(stringResource(R.string.debug_ua_custom))
            10 -> Text(stringResource(R.string.debug_user_agent))
            11 -> Text(stringResource(R.string.debug_http_request), style = MaterialTheme.typography.titleLarge.copy(fontSize = 20.sp, fontWeight = FontWeight.Medium))
            12 -> Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "返回")
            13 -> Icon(Icons.Default.MoreVert, contentDescription = "更多")
            14 -> Text(stringResource(R.string.debug_response_src))
            15 -> Icon(Icons.Default.Http, contentDescription = null)
            16 -> Text(stringResource(R.string.debug_request_src))
            17 -> Icon(Icons.Default.Upload, contentDescription = null)
            // This label is a fixed literal rather than a string resource, so it does not change
            // with the app's locale.
            18 -> Text("清空")
            19 -> Icon(Icons.Default.Clear, contentDescription = null)
            20 -> Text(stringResource(R.string.debug_url_hint))
            21 -> Text(stringResource(R.string.debug_headers_hint))
            22 -> Icon(Icons.Default.ContentCopy, contentDescription = "复制")
            23 -> Icon(Icons.Default.ContentCopy, contentDescription = "复制")
            
            // PingTestScreen
            24 -> {
                 // The braces wrap a single Text, so this branch draws the same thing as a bare
                 // expression would.
                 Text(stringResource(R.string.debug_ping_test), style = MaterialTheme.typography.titleLarge.copy(fontSize = 20.sp, fontWeight = FontWeight.Medium))
            }
            25 -> Icon(Icons.Default.ContentCopy, contentDescription = "复制")
            26 -> Icon(Icons.Default.ContentCopy, contentDescription = "复制")
            27 -> Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "返回")
            28 -> Icon(Icons.Default.ContentPaste, contentDescription = "粘贴")
            
            else -> Icon(Icons.Default.Clear, contentDescription = "清空")
        }
    }
}
