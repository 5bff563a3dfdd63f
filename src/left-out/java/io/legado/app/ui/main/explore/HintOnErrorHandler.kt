/*
 * Shows "err" as the hint of an AutoCompleteTextView when invoked with a scope, a Throwable and a
 * continuation. Each call builds a fresh handler and runs its body at once, without suspending.
 */
package io.legado.app.ui.main.explore

import android.widget.AutoCompleteTextView
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/**
 * Error callback that puts "err" into the hint of the given text view.
 */
class HintOnErrorHandler(
    private val autoCompleteView: AutoCompleteTextView,
    completion: Continuation<Any?>?,
) : SuspendLambda(3, completion), Function3<Any?, Any?, Any?, Any?> {

    var label: Int = 0

    override fun invoke(o1: Any?, o2: Any?, o3: Any?): Any? {
        // Arguments must be a scope, a Throwable and a continuation in that order, or the casts
        // throw.
        return invoke(o1 as CoroutineScope, o2 as Throwable, o3 as Continuation<Any?>)
    }

    override fun invokeSuspend(o: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        if (label != 0) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        (o as? Result<*>)?.exceptionOrNull()?.let { throw it }

        autoCompleteView.setHint("err")
        return Unit
    }

    fun invoke(scope: CoroutineScope, e: Throwable, completion: Continuation<Any?>): Any? {
        // The throwable itself is ignored; only the hint changes.
        return HintOnErrorHandler(autoCompleteView, completion).invokeSuspend(Unit)
    }
}
