/*
 * Holds a book's descriptive fields and a metadata map, with the default data-class equality over
 * all seven properties.
 */
package app.flow

/**
 * 书本记录
 */
data class BookRecord(
    val name: String?,
    val author: String?,
    val description: String?,
    val category: String?,
    val language: String?,
    val publisher: String?,
    val metadata: Map<String?, Any?>
) {
    override fun toString(): String {
        val fields = mutableListOf<String>()
        // Only non-null name and author are printed, so an all-null record prints {}.
        if (name != null) fields.add("name=\"$name\"")
        if (author != null) fields.add("author=\"$author\"")
        return "{${fields.joinToString(", ")}}"
    }
}
