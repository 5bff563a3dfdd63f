/*
 * Declares the cover gallery's storage calls: blocking bulk inserts, deletes and whole-table
 * reads, suspending calls for single groups and images, and flows of groups with their images.
 * setDefaultGroupImpl builds the switch of default group from clearDefaultGroup followed by
 * markDefaultGroup.
 */
package io.legado.app.data.dao

import io.legado.app.data.entities.CoverGalleryGroup
import io.legado.app.data.entities.CoverGalleryGroupWithImages
import io.legado.app.data.entities.CoverGalleryImage
import kotlinx.coroutines.flow.Flow

/**
 * Implemented by the first-commit CoverGalleryDao_Impl, which the database instantiates itself;
 * so this interface carries no Room annotations.
 */
interface CoverGalleryDao {

    fun insertGroups(vararg groups: CoverGalleryGroup)

    fun insertImages(vararg images: CoverGalleryImage)

    fun deleteAllGroups()

    fun deleteAllImages()

    /**
     * CoverGalleryRepository takes the returned value as the new group's id and saves images under
     * it.
     */
    suspend fun insertGroup(group: CoverGalleryGroup): Long

    suspend fun updateGroup(group: CoverGalleryGroup)

    suspend fun deleteGroup(id: Long)

    suspend fun insertImage(image: CoverGalleryImage): Long

    suspend fun deleteImage(id: Long)

    /**
     * Both default markers take updatedAt, so a change of default also restamps the group.
     */
    suspend fun markDefaultGroup(groupId: Long, updatedAt: Long)

    suspend fun unmarkDefaultGroup(groupId: Long, updatedAt: Long)

    /**
     * Runs in one transaction; the implementation calls [setDefaultGroupImpl].
     */
    suspend fun setDefaultGroup(groupId: Long)

    suspend fun clearDefaultGroup()

    suspend fun getGroup(groupId: Long): CoverGalleryGroup?

    suspend fun getMaxGroupOrder(): Int?

    suspend fun getMaxImageOrder(groupId: Long): Int?

    fun flowGroupsWithImages(): Flow<List<CoverGalleryGroupWithImages>>

    /**
     * The repository only calls this with a trimmed, non-blank query.
     */
    fun flowGroupsWithImages(query: String): Flow<List<CoverGalleryGroupWithImages>>

    val allGroups: List<CoverGalleryGroup>

    val allImages: List<CoverGalleryImage>

    /**
     * Null when no group has this id; the repository reads a single value with first().
     */
    fun flowGroupWithImages(groupId: Long): Flow<CoverGalleryGroupWithImages?>

    fun getDefaultGroupWithImages(): CoverGalleryGroupWithImages?

    companion object {

        /**
         * Body of [setDefaultGroup]: no group stays default but [groupId].
         */
        @JvmStatic
        suspend fun setDefaultGroupImpl(dao: CoverGalleryDao, groupId: Long) {
            dao.clearDefaultGroup()
            // Marking comes after the clear, so the clear cannot undo it.
            dao.markDefaultGroup(groupId, System.currentTimeMillis())
        }

    }

}
