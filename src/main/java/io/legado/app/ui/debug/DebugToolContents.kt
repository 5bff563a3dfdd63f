/*
 * Each function wraps one debug screen for an activity host and wires the screen's back action to
 * finishing that activity, so going back closes the whole tool instead of moving within it.
 */
package io.legado.app.ui.debug

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable

@Composable
fun TimestampConvertContent(activity: AppCompatActivity) {
    TimestampFormats.timestampScreen(onBackClick = { activity.finish() })
}

@Composable
fun EncodeToolsContent(activity: AppCompatActivity) {
    EncodeTypes.EncodeToolsScreen(onBackClick = { activity.finish() })
}

@Composable
fun PingTestContent(activity: AppCompatActivity) {
    PingTestScreen(onBackClick = { activity.finish() })
}

@Composable
fun CurlTestContent(activity: AppCompatActivity) {
    CurlTestScreen(onBackClick = { activity.finish() })
}

@Composable
fun HttpDebugContent(activity: AppCompatActivity) {
    HttpDebugScreen(onBackClick = { activity.finish() })
}

@Composable
fun DebugToolsContent(activity: AppCompatActivity) {
    DebugToolsScreen(onBackClick = { activity.finish() })
}
