/*
 * Passes an uploaded background URL unchanged to the activity's bindBackground.
 */
package io.legado.app.ui.chacha

internal fun ChaChaAccountActivity.bindUploadedBackground(url: String) = bindBackground(url)
