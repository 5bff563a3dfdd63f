package io.legado.app.chacha

// 社区分区详情, 含子分区列表.
data class ChaChaCommunitySection(
    val id: Long = 0,
    val section_name: String? = null,
    val section_icon: String? = null,
    val section_description: String? = null,
    val section_announcement: String? = null,
    val postnum: Long = 0,
    val viewnum: Long = 0,
    val commentnum: Long = 0,
    val sub_section: List<ChaChaCommunitySubSection> = emptyList(),
)
