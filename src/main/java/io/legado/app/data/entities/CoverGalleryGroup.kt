/*
 * One cover gallery group; id 0 lets Room assign the id, and order places the group among the
 * others.
 */
package io.legado.app.data.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "cover_gallery_groups")
data class CoverGalleryGroup(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val name: String,
    val isDefault: Boolean,
    val order: Int,
    val createdAt: Long,
    val updatedAt: Long
)
