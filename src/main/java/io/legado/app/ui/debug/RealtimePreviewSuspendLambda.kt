/*
 * Runs one pass of the realtime regex preview as a coroutine body. It recomputes only when preview
 * is switched on and both the pattern and the input are non-empty, and it then stores the result
 * of buildTestResult in testResult. Each call to create copies all the captured states into a
 * fresh instance. invoke builds that instance and runs invokeSuspend directly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package io.legado.app.ui.debug

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/**
 * The arity of 2 given to SuspendLambda matches the scope and continuation parameters of invoke.
 */
internal class RealtimePreviewSuspendLambda(private val realtimePreview: MutableState<Boolean>, private val pattern: MutableState<String>, private val input: MutableState<String>, private val appContext: Context, private val useRegex: MutableState<Boolean>, private val ignoreCase: MutableState<Boolean>, private val multiline: MutableState<Boolean>, private val dotAll: MutableState<Boolean>, private val replacement: MutableState<String>, private val testResult: MutableState<TestResult>, completion: Continuation<Any?>?) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    private var label = 0

    @Suppress("UNCHECKED_CAST")
    @Override
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return RealtimePreviewSuspendLambda(realtimePreview, pattern, input, appContext, useRegex, ignoreCase, multiline, dotAll, replacement, testResult, completion as Continuation<Any?>)
    }

    @Override
    override fun invokeSuspend(result: Result<Any?>): Any? {
        // The body has no suspension point, so label is only ever 0 here; the check rejects a
        // resume that does not follow invoke.
        if (label != 0) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Rethrows at once if the coroutine was resumed with a failure, before any work is done.
        result.getOrThrow()
        // When this guard fails, testResult keeps its previous value instead of being cleared.
        if (realtimePreview.value && pattern.value.length > 0 && input.value.length > 0) {
            val res = buildTestResult(appContext, input, pattern, useRegex, ignoreCase, multiline, dotAll, replacement)
            testResult.value = res
        }
        return Unit
    }

    @Override
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        val c = create(scope, completion) as RealtimePreviewSuspendLambda
        return c.invokeSuspend(Result.success(Unit))
    }
}
