/*
 * Renders a Compose screen that lists debugging utilities as tappable cards and opens each one as
 * its own Android activity. DebugToolsScreen builds a fixed list of DebugToolEntry values, each
 * pairing a title string, a description string, an icon and an activity class, and feeds that list
 * to a LazyColumn. Every row is drawn by DebugToolItem, which only lays out the entry and reports
 * taps through its onClick callback. The screen supplies that callback and turns it into an
 * explicit Intent, while back navigation is left to the caller through onBackClick.
 */
@file:JvmName("DebugToolsScreenKt")

package io.legado.app.ui.debug

import android.content.Intent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Code
import androidx.compose.material.icons.filled.Http
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.material.icons.filled.Terminal
import androidx.compose.material.icons.filled.TextFields
import androidx.compose.material.icons.filled.Wifi
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import io.legado.app.R

/**
 * Draws one entry as a card with the icon on the left and the title above the smaller description
 * on the right; it holds no state and does nothing on tap except invoke onClick.
 */
@Composable
fun DebugToolItem(
    entry: DebugToolEntry,
    onClick: () -> Unit
) {
    // Because clickable comes after padding in the modifier chain, the 12dp horizontal and 4dp
    // vertical margin around the card does not react to taps; only the card area itself does.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 4.dp)
            .clickable { onClick() },
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surfaceVariant
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon has no content description because the title text beside it already names
            // the tool.
            Icon(
                imageVector = entry.icon,
                contentDescription = null,
                tint = MaterialTheme.colorScheme.primary
            )
            Spacer(modifier = Modifier.width(16.dp))
            Column {
                Text(
                    text = stringResource(entry.titleRes),
                    style = MaterialTheme.typography.titleMedium
                )
                Text(
                    text = stringResource(entry.descRes),
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }
        }
    }
}

/**
 * The opt-in is required because TopAppBar is marked experimental in Material 3.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DebugToolsScreen(onBackClick: () -> Unit) {
    val context = LocalContext.current
    // The order of this list is the order of the cards on screen, and each entry names the
    // activity class that a tap launches, so adding a tool means adding its two strings, an icon
    // and an activity here.
    val tools = listOf(
        DebugToolEntry(
            R.string.debug_encode_tools,
            R.string.debug_encode_tools_desc,
            Icons.Default.Code,
            EncodeToolsActivity::class.java
        ),
        DebugToolEntry(
            R.string.debug_http_request,
            R.string.debug_http_request_desc,
            Icons.Default.Http,
            HttpDebugActivity::class.java
        ),
        DebugToolEntry(
            R.string.debug_curl_test,
            R.string.debug_curl_test_desc,
            Icons.Default.Terminal,
            CurlTestActivity::class.java
        ),
        DebugToolEntry(
            R.string.debug_ping_test,
            R.string.debug_ping_test_desc,
            Icons.Default.Wifi,
            PingTestActivity::class.java
        ),
        DebugToolEntry(
            R.string.debug_regex_test,
            R.string.debug_regex_test_desc,
            Icons.Default.TextFields,
            RegexTestActivity::class.java
        ),
        DebugToolEntry(
            R.string.debug_timestamp,
            R.string.debug_timestamp_desc,
            Icons.Default.Schedule,
            TimestampConvertActivity::class.java
        )
    )

    // The transparent container lets the background behind the screen show through, and the
    // padding handed to the content lambda is applied to the LazyColumn so the first card is not
    // hidden under the top bar.
    Scaffold(
        topBar = {
            TopAppBar(
                title = DebugToolsComposables.title as @Composable () -> Unit,
                navigationIcon = {
                    IconButton(onClick = onBackClick, content = DebugToolsComposables.navigationIcon as @Composable () -> Unit)
                }
            )
        },
        containerColor = Color.Transparent
    ) { padding ->
        LazyColumn(modifier = Modifier.padding(padding)) {
            items(tools) { tool ->
                DebugToolItem(tool) {
                    // No extras are attached to the Intent, so each tool activity starts from its
                    // own defaults.
                    context.startActivity(Intent(context, tool.activityClass))
                }
            }
        }
    }
}
