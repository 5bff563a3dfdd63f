/*
 * Draws the top bar of the config and debug screens: a back arrow, the title in medium weight and
 * a copy action that appears only when a copy callback is given. Its colors come from
 * configTopBarColors, which puts every piece of content in onSecondary over a secondary container.
 */
package io.legado.app.ui.config

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import io.legado.app.R

/**
 * TopAppBar is marked experimental in Material3, so both functions that use its API opt in.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ConfigTopBar(title: String, onBackClick: () -> Unit, onCopyClick: (() -> Unit)? = null) {
    TopAppBar(
        title = { Text(title, fontWeight = FontWeight.Medium) },
        navigationIcon = {
            IconButton(onClick = onBackClick) {
                // The auto-mirrored arrow flips in right-to-left layouts; its description comes
                // from the back string.
                Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.back))
            }
        },
        actions = {
            if (onCopyClick != null) {
                // With onCopyClick null the actions slot stays empty, so the bar shows just the
                // back arrow and the title.
                IconButton(onClick = onCopyClick) {
                    Icon(Icons.Default.ContentCopy, stringResource(R.string.copy))
                }
            }
        },
        colors = configTopBarColors()
    )
}

/** The config and debug screens' bar: secondary, with its content in onSecondary. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun configTopBarColors() = TopAppBarDefaults.topAppBarColors(
    containerColor = MaterialTheme.colorScheme.secondary,
    navigationIconContentColor = MaterialTheme.colorScheme.onSecondary,
    titleContentColor = MaterialTheme.colorScheme.onSecondary,
    actionIconContentColor = MaterialTheme.colorScheme.onSecondary
)
