package io.legado.app.ui.book.read.page.entities

/** A chapter laid out into pages of text. */
class TextChapter(
    val position: Int,
    val title: String,
    val pages: List<String>,
) {
    val pageSize: Int get() = pages.size

    /**
     * Out-of-range indexes, -1 included, give null instead of throwing.
     */
    fun getPage(index: Int): String? = pages.getOrNull(index)
}
