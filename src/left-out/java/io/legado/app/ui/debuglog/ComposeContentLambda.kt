/*
 * Wraps a string and an int as a composable content lambda, and `kind` picks how they are drawn.
 * Kind 1 draws a header row with the text as a title and the int as a field count. Every other
 * kind hands the text to a separate text-block composable, and the int is passed on as changed
 * flags. The kind is fixed at construction, so each call site must build the instance with the
 * kind it expects.
 */
package io.legado.app.ui.debuglog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import io.legado.app.ui.debuglog.components.EntityDisplayParts
import io.legado.app.ui.urlRecord.UrlRecordScreenKt

class ComposeContentLambda(
    @JvmField val text: String,
    // Field count for kind 1, the enclosing call's changed flags for the other kinds
    @JvmField val fieldCount: Int,
    @JvmField val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The kind is checked on every invocation. Any value other than 0, 1 and 2 falls through
        // to the record text block instead of failing.
        when (kind) {
            0 -> {
                // Setting bit 0 marks the flags as forced before `updateChangedFlags` adjusts
                // them, so the delegated block recomposes rather than skipping. Here `fieldCount`
                // holds the caller's flags, not a count.
                DebugLogScreenParts.logTextBlock(
                    text,
                    composer,
                    updateChangedFlags(fieldCount or 1)
                )
            }
            1 -> {
                // A value of 2 in the low two bits means the arguments are unchanged and the group
                // may be skipped. Any other value, or a set bit 0, makes the row get emitted.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        // Trace markers are written only while a trace is being recorded. Each
                        // start is paired with the `traceEventEnd` after the row.
                        traceEventStart(
                            -460994512,
                            changed,
                            -1,
                            "io.legado.app.ui.debuglog.components.EntityCard.<anonymous>.<anonymous>.<anonymous> (EntityDisplay.kt:352)"
                        )
                    }
                    // Local copies let the nested Row content capture plain values rather than
                    // this lambda instance.
                    val text = text
                    val fieldCount = fieldCount
                    // The title sits on the left and the count on the right, pushed apart by
                    // `SpaceBetween`. For example, text "Book" with `fieldCount` 5 shows Book on
                    // the left and "5" plus the label on the right.
                    Row(Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 12.dp, vertical = 10.dp),
                        Arrangement.SpaceBetween,
                        Alignment.CenterVertically,
                        content = {
                            Text(
                                text = text, style = MaterialTheme.typography.titleSmall,
                                fontWeight = FontWeight.SemiBold,
                                color = MaterialTheme.colorScheme.primary
                            )
                            Text(
                                text = "$fieldCount 字段",
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                style = MaterialTheme.typography.labelSmall
                            )
                        })
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // When skipping, the composer jumps past this group, so the row emitted
                    // earlier stays as it was.
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                EntityDisplayParts.entityTextBlock(
                    text,
                    composer,
                    updateChangedFlags(fieldCount or 1)
                )
            }
            else -> {
                UrlRecordScreenKt.recordTextBlock(
                    text,
                    composer,
                    updateChangedFlags(fieldCount or 1)
                )
            }
        }
    }
}
