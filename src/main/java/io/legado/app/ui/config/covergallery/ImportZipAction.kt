/*
 * Imports a zip into the gallery and reports the result. Success and most failures become a
 * message dialog, while a zip with no image goes to a callback.
 */
package io.legado.app.ui.config.covergallery

import android.content.Context
import android.net.Uri
import io.legado.app.data.repository.CoverGalleryRepository

class ImportZipAction(
    private val viewModel: CoverGalleryViewModel,
    private val context: Context,
    private val uri: Uri,
    private val onNoImage: (String) -> Unit
) {
    suspend operator fun invoke() {
        runCatching {
            viewModel.repository.importZip(context.applicationContext, uri)
        }.onSuccess {
            // The success text is built from the imported group's name and image count.
            viewModel.messageSource.value = CoverGalleryLabels(
                title = "导入成功",
                message = "已导入“${it.groupName}”，共 ${it.imageCount} 张图片"
            )
        }.onFailure { error ->
            val message = error.localizedMessage ?: "导入zip失败"
            // Only this repository exception takes the onNoImage path. Every other error shows as
            // an import failure dialog.
            if (error is CoverGalleryRepository.NoCoverGalleryImageException) {
                onNoImage(message)
            } else {
                viewModel.messageSource.value = CoverGalleryLabels(
                    title = "导入失败",
                    message = message
                )
            }
        }
    }
}
