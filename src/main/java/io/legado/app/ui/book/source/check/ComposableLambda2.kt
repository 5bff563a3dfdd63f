/*
 * One three-argument function object dispatches on lambdaIndex to a single body. Most branches
 * forward their arguments as receiver scope, composer and change flags to runContent, which draws
 * a button label, an icon row or a spacer. Index 4 is instead a multi-choice dialog click handler
 * that writes into BackupConfig.ignoreConfig. Callers must pass arguments that fit the chosen
 * branch, or the casts throw ClassCastException.
 */
package io.legado.app.ui.book.source.check

import android.content.DialogInterface
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.AddPhotoAlternate
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import io.legado.app.R
import io.legado.app.help.config.BackupConfig

/**
 * lambdaIndex is fixed at construction, so an instance always runs the same body each time it is
 * invoked.
 */
class ComposableLambda2(val lambdaIndex: Int) : (Any?, Any?, Any?) -> Any? {
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Any index without its own branch falls to else. For example, 29 or -1 shows the
        // debug_convert label.
        return when (lambdaIndex) {
            // The type argument is the receiver the content expects: RowScope for button content
            // and LazyItemScope for the list spacer at index 3.
            0 -> runContent<RowScope>(p1, p2, p3) { Text("\u7f16\u8f91") }
            1 -> runContent<RowScope>(p1, p2, p3) { Text("\u5173\u95ed") }
            2 -> runContent<RowScope>(p1, p2, p3) { Text("\u68c0\u6d4b") }
            3 -> runContent<LazyItemScope>(p1, p2, p3) { Spacer(Modifier.height(16.dp)) }
            4 -> {
                // The cast only checks the type, and the dialog itself is not used afterwards.
                p1 as DialogInterface
                // which is the clicked item's position and picks the key at that position in
                // ignoreKeys.
                val which = p2 as Int
                val isChecked = p3 as Boolean
                // Stores the checked state of the item picked in the multi-choice dialog
                BackupConfig.ignoreConfig.put(BackupConfig.ignoreKeys[which], isChecked)
                // This branch returns Unit, so it yields the same result as the content branches.
                Unit
            }

            5 -> runContent<RowScope>(p1, p2, p3) { Text(stringResource(R.string.action_save)) }
            6 -> runContent<RowScope>(p1, p2, p3) { Text(stringResource(R.string.cover_html_preview)) }
            7 -> runContent<RowScope>(p1, p2, p3) { Text(stringResource(R.string.btn_default_s)) }
            // The cancel label uses onSurfaceVariant, a muted colour unlike the plain labels
            // around it.
            8 -> runContent<RowScope>(p1, p2, p3) {
                Text(
                    stringResource(R.string.cancel),
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }

            9 -> runContent<RowScope>(p1, p2, p3) { Text(stringResource(R.string.ok)) }
            10 -> runContent<RowScope>(p1, p2, p3) { Text(stringResource(R.string.discard)) }
            11 -> runContent<RowScope>(p1, p2, p3) {
                // The 18dp icon, 4dp gap and text are laid out side by side within the caller's
                // row.
                Icon(Icons.Default.PlayArrow, contentDescription = null, modifier = Modifier.size(18.dp))
                Spacer(Modifier.width(4.dp))
                Text("\u68c0\u6d4b\u683c\u5f0f")
            }

            12 -> runContent<RowScope>(p1, p2, p3) { Text("\u5168\u9009") }
            13 -> runContent<RowScope>(p1, p2, p3) { Text("\u5168\u4e0d\u9009") }
            14 -> runContent<RowScope>(p1, p2, p3) {
                // The primary colour sets this label apart from the uncoloured ones.
                Text("\u53d6\u6d88", color = MaterialTheme.colorScheme.primary)
            }

            15 -> runContent<RowScope>(p1, p2, p3) { Text("\u786e\u5b9a") }
            16 -> runContent<RowScope>(p1, p2, p3) {
                Text("\u786e\u5b9a", color = MaterialTheme.colorScheme.primary)
            }

            17 -> runContent<RowScope>(p1, p2, p3) { Text("\u786e\u5b9a") }
            18 -> runContent<RowScope>(p1, p2, p3) {
                // The error colour marks the delete action.
                Text("\u5220\u9664", color = MaterialTheme.colorScheme.error)
            }

            19 -> runContent<RowScope>(p1, p2, p3) {
                Icon(Icons.Default.AddPhotoAlternate, contentDescription = null)
                Spacer(Modifier.width(6.dp))
                Text("\u6dfb\u52a0\u56fe\u7247")
            }

            20 -> runContent<RowScope>(p1, p2, p3) { Text("\u53d6\u6d88") }
            21 -> runContent<RowScope>(p1, p2, p3) { Text("\u786e\u5b9a") }
            22 -> runContent<RowScope>(p1, p2, p3) { Text("\u53d6\u6d88") }
            23 -> runContent<RowScope>(p1, p2, p3) {
                Text("\u5220\u9664", color = MaterialTheme.colorScheme.error)
            }

            24 -> runContent<RowScope>(p1, p2, p3) { Text("\u53d6\u6d88") }
            25 -> runContent<RowScope>(p1, p2, p3) {
                Icon(Icons.Default.Add, contentDescription = null)
                Spacer(Modifier.width(6.dp))
                Text("\u6dfb\u52a0\u5206\u7ec4")
            }

            // The helper receives the row scope but draws its content without using it.
            26 -> runContent<RowScope>(p1, p2, p3) { drawCurlOkButton(this) }
            27 -> runContent<RowScope>(p1, p2, p3) { drawCurlOkButtonLatter(this) }
            28 -> runContent<RowScope>(p1, p2, p3) { drawCurlPreviewButton(this) }
            else -> runContent<RowScope>(p1, p2, p3) { Text(stringResource(R.string.debug_convert)) }
        }
    }

    // A composable lambda runs as a function of its receiver, the composer and the change flags
    @Suppress("UNCHECKED_CAST")
    private fun <S> runContent(
        scope: Any?,
        composer: Any?,
        changed: Any?,
        content: @Composable S.() -> Unit
    ): Any? {
        // The runtime's composable lambda is a Function2 first, which Kotlin's cast to a
        // three-argument function type takes for its arity: it is called through ComposableLambda.
        (content as Any as ComposableLambda).invoke(scope as S, composer as Composer, changed as Int)
        // The result is always Unit whatever the content did, because the Function3 contract
        // returns Any?.
        return Unit
    }

    @Composable
    private fun drawCurlOkButton(scope: RowScope) {
        // This label comes from the platform's android.R string, not from the app's resources.
        Text(stringResource(android.R.string.ok))
    }

    @Composable
    private fun drawCurlPreviewButton(scope: RowScope) {
        // The Visibility icon, a 4dp gap and the preview label are placed in order within the row.
        Icon(Icons.Default.Visibility, contentDescription = null)
        Spacer(Modifier.width(4.dp))
        Text(stringResource(R.string.debug_curl_preview))
    }

    @Composable
    private fun drawCurlOkButtonLatter(scope: RowScope) {
        // The body matches drawCurlOkButton, so indexes 26 and 27 show the same label.
        Text(stringResource(android.R.string.ok))
    }
}
