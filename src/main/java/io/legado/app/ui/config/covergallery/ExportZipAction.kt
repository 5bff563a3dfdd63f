/*
 * Exports one group with its images as a zip file and reports either the file or a failure message
 * to the caller's callbacks.
 */
package io.legado.app.ui.config.covergallery

import android.content.Context
import io.legado.app.data.entities.CoverGalleryGroupWithImages
import java.io.File

class ExportZipAction(
    private val viewModel: CoverGalleryViewModel,
    private val context: Context,
    private val groupWithImages: CoverGalleryGroupWithImages,
    private val onZipReady: (File) -> Unit,
    private val onFailure: (String) -> Unit
) {
    suspend operator fun invoke() {
        // The caught failure goes to onFailure with a fallback text when it has no message.
        runCatching {
            viewModel.repository.exportGroupZip(context.applicationContext, groupWithImages)
        }.onSuccess {
            onZipReady(it)
        }.onFailure {
            onFailure(it.localizedMessage ?: "导出zip失败")
        }
    }
}
