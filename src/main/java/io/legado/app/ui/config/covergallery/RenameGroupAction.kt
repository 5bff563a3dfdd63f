/*
 * Renames a group through the repository, with the name already trimmed by the view model.
 */
package io.legado.app.ui.config.covergallery

class RenameGroupAction(
    private val viewModel: CoverGalleryViewModel,
    private val groupId: Long,
    private val realName: String
) {
    suspend operator fun invoke() {
        viewModel.repository.renameGroup(groupId, realName)
    }
}
