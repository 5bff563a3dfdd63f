package io.legado.app.model.debug

/** The stage of a flow log entry. */
enum class FlowStage(val displayName: String) {
    /**
     * The display names are fixed text and do not follow the constant names when those are
     * renamed.
     */
    SEARCH("Search"), EXPLORE("Explore"), BOOK_INFO("BookInfo"), TOC("Toc"), CONTENT("Content"), RSS("RSS")
}
