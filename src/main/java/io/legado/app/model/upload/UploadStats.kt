package io.legado.app.model.upload

/** The upload history counted: all, successful and failed uploads and their total size in bytes. */
data class UploadStats(
    val totalUploads: Int,
    val successfulUploads: Int,
    val failedUploads: Int,
    val totalUploadSize: Long
)
