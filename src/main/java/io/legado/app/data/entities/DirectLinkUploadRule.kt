/*
 * Upload rule row; id 0 on insert lets Room assign one. createdAt and updatedAt default to when
 * the object is built, not when it is stored, and isDefault and sortOrder drive the DAO's ordering
 * and choice of default.
 */
package io.legado.app.data.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "directLinkUploadRule")
data class DirectLinkUploadRule(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val uploadUrl: String,
    val downloadUrlRule: String,
    val summary: String,
    val compress: Boolean,
    val remark: String? = null,
    val lastUsedAt: Long = 0,
    val useCount: Int = 0,
    val sortOrder: Int = 0,
    val isDefault: Boolean = false,
    val failCount: Int = 0,
    val lastTestAt: Long = 0,
    val createdAt: Long = System.currentTimeMillis(),
    val updatedAt: Long = System.currentTimeMillis()
)
