package io.legado.app.chacha

// 社区子分区.
data class ChaChaCommunitySubSection(
    val id: Long = 0,
    val section_name: String? = null,
    val section_icon: String? = null,
)
