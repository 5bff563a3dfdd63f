/*
 * Passes an uploaded avatar URL unchanged to the activity's bindAvatar.
 */
package io.legado.app.ui.chacha

internal fun ChaChaAccountActivity.bindUploadedAvatar(url: String) = bindAvatar(url)
