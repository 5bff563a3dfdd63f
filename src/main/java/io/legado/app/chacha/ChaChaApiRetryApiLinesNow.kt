/*
 * Delegates entirely to appInfo, returning whatever that request yields.
 */
package io.legado.app.chacha

suspend fun ChaChaApi.retryApiLinesNow(): Any? {
    return appInfo()
}
