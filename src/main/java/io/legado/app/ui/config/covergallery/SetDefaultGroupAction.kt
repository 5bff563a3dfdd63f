/*
 * Suspends while the view model's repository marks the stored group id as default.
 */
package io.legado.app.ui.config.covergallery

/** 设置默认分组 */
class SetDefaultGroupAction(
    private val model: CoverGalleryViewModel,
    private val groupId: Long
) {
    suspend fun invoke() {
        model.repository.setDefaultGroup(groupId)
    }
}
