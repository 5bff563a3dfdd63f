package io.legado.app.data.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One upload attempt. An id of 0 lets Room assign the id on insert; downloadUrl and errorMsg are
 * never null.
 */
@Entity(tableName = "uploadHistory")
data class UploadHistory(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    /** id of the DirectLinkUploadRule used; the rule's summary is joined in by UploadHistoryWithRule */
    val ruleId: Long,
    val fileName: String,
    val fileSize: Long,
    val success: Boolean,
    val downloadUrl: String,
    val errorMsg: String,
    val duration: Long,
    val uploadTime: Long
)
