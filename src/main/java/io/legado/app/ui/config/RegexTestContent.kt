/*
 * Opens RegexTestScreen with the given pattern, replacement and regex flag and an empty sample
 * text; back finishes the hosting activity.
 */
package io.legado.app.ui.config

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import io.legado.app.ui.debug.RegexTestScreen

@Composable
fun RegexTestContent(
    activity: AppCompatActivity,
    initPattern: String,
    initReplacement: String,
    initIsRegex: Boolean
) {
    // The replace part starts shown only when a replacement was passed, so "" keeps it hidden.
    RegexTestScreen(
        onBackClick = { activity.finish() },
        initialText = "",
        initialReplacement = initReplacement,
        initialShowReplace = initReplacement.isNotEmpty(),
        initialPattern = initPattern,
        initialIsRegex = initIsRegex
    )
}
