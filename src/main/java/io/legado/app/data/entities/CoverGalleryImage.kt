/*
 * One gallery image: its file path, its group by groupId and its place in that group.
 */
package io.legado.app.data.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "cover_gallery_images")
data class CoverGalleryImage(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val groupId: Long,
    val path: String,
    val order: Int,
    val createdAt: Long
)
