package io.legado.app.utils

import kotlinx.coroutines.CancellationException

/** A coroutine that was cancelled, which callers leave without a message. */
fun Throwable.isCancellation(): Boolean = this is CancellationException
