/*
 * Suspends while the view model's repository runs rerandomizeGroup for the stored group id.
 */
package io.legado.app.ui.config.covergallery

/** 重新抽取分组 */
class RerandomizeGroupAction(
    private val model: CoverGalleryViewModel,
    private val groupId: Long
) {
    suspend fun invoke() {
        model.repository.rerandomizeGroup(groupId)
    }
}
