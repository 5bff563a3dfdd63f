package io.legado.app.utils

import android.app.Activity
import android.content.Context
import app.flow.DebugEvent
import app.flow.LogCategory
import app.flow.LogLevel
import app.flow.LogSubCategory
import app.flow.ToastContext
import io.legado.app.data.repository.debug.DebugEventCenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

/**
 * Records a shown toast in the debug log: its text, how long it showed ([duration], 短 or 长) and
 * the page and rule it came from. [completion] is the form the callers use; it is not read.
 */
class ToastRecordLambda(
    private val duration: String,
    private val message: String,
    private val context: ToastContext,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Only the parts present are listed, one per line, e.g. "时长: 短" then "页面: MainActivity";
        // the rule line follows only a rule type.
        val detail = listOfNotNull(
            "时长: $duration",
            context.activityName?.let { "页面: $it" },
            context.ruleType?.let { "规则: ${it.displayName}" + (context.ruleLine?.let { line -> " 第${line}行" } ?: "") }
        ).joinToString("\n")
        DebugEventCenter.post(
            DebugEvent(
                level = LogLevel.INFO, category = LogCategory.EVENT, subCategory = LogSubCategory.TOAST,
                message = message, detail = detail, sourceName = context.sourceName
            )
        )
    }
}

/** Records a short toast that this context shows (blank ones are not recorded). */
internal fun Context.recordToast(message: CharSequence?) {
    // Blank toasts return before any coroutine is started.
    if (message.isNullOrBlank()) return
    val page = (this as? Activity)?.javaClass?.simpleName
    // Runs in GlobalScope on the IO dispatcher, so the record is not tied to the calling page's
    // lifetime.
    GlobalScope.launch(Dispatchers.IO, block = ToastRecordLambda("短", message.toString(), ToastContext(page), null))
}
