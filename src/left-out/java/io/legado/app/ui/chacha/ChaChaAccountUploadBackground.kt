package io.legado.app.ui.chacha

/**
 * Shows an uploaded background through the same path as any other background URL.
 */
private fun ChaChaAccountActivity.bindUploadedBackground(url: String) = bindBackground(url)
