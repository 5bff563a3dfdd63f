package io.legado.app.help.coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/** What a [Coroutine] calls when it succeeds or fails, in [context] (the main thread when null). */
class CoroutineCallback<T>(val context: CoroutineContext?, val block: suspend (CoroutineScope, T) -> Unit)

/**
 * A task that runs [block] on the IO threads of [scope]; its callbacks are set by the caller right
 * after it starts and run on the main thread, so they are in place when the result comes.
 */
class Coroutine<T>(scope: CoroutineScope, block: suspend CoroutineScope.() -> T) {
    /**
     * A callback left null drops the result or the error silently.
     */
    var successCallback: CoroutineCallback<T>? = null
    var errorCallback: CoroutineCallback<Throwable>? = null

    /**
     * The job starts as soon as the task is constructed.
     */
    val job = scope.launch(Dispatchers.IO) {
        val result = try {
            block()
        } catch (e: Exception) {
            call(this, e) { errorCallback }
            // After a failure, the success callback never runs.
            return@launch
        }
        call(this, result) { successCallback }
    }

    /** The callback is read on the main thread, after the caller has set it. */
    private suspend fun <R> call(scope: CoroutineScope, value: R, callback: () -> CoroutineCallback<R>?) {
        withContext(Dispatchers.Main) {
            val it = callback() ?: return@withContext
            // The callback's own context, when set, is used instead of the main thread.
            withContext(it.context ?: Dispatchers.Main) { it.block(scope, value) }
        }
    }
}
