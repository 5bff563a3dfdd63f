/*
 * Suspends while the view model's repository clears the default mark from the stored group id.
 */
package io.legado.app.ui.config.covergallery

/** 取消默认分组 */
class UnsetDefaultGroupAction(
    private val model: CoverGalleryViewModel,
    private val groupId: Long
) {
    suspend fun invoke() {
        model.repository.unsetDefaultGroup(groupId)
    }
}
