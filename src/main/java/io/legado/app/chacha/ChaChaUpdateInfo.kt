package io.legado.app.chacha

/** The update that appInfo() announces; AppUpdater compares update_version with its own. */
data class ChaChaUpdateInfo(
    val update_version: String? = null,
    val update_url: String? = null,
    val update_content: String? = null
)
