/*
 * Deletes the group with the given id through the view model's repository.
 */
package io.legado.app.ui.config.covergallery

class DeleteGroupAction(
    private val viewModel: CoverGalleryViewModel,
    private val groupId: Long
) {
    suspend operator fun invoke() {
        viewModel.repository.deleteGroup(groupId)
    }
}
