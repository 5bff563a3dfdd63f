/*
 * Stores a chapter's title, url, optional index and attribute map; equals remains the data-class
 * default over these same four properties.
 */
package app.flow

/**
 * 章节条目
 */
data class ChapterEntry(
    val title: String?,
    val url: String?,
    val attributes: Map<String?, Any?>,
    val index: Int?
) {
    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = result * 31 + (url?.hashCode() ?: 0)
        result = result * 31 + (index?.hashCode() ?: 0)
        return result * 31 + attributes.hashCode()
    }

    override fun toString(): String {
        val fields = mutableListOf<String>()
        if (title != null) fields.add("title=\"$title\"")
        // index is always printed, shown as index=null when absent, while title appears only when
        // non-null.
        fields.add("index=$index")
        return "{${fields.joinToString(", ")}}"
    }
}
