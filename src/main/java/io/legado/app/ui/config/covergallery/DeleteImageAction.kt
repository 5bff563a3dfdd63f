/*
 * Deletes the image with the given id through the view model's repository.
 */
package io.legado.app.ui.config.covergallery

class DeleteImageAction(
    private val viewModel: CoverGalleryViewModel,
    private val imageId: Long
) {
    suspend operator fun invoke() {
        viewModel.repository.deleteImage(imageId)
    }
}
