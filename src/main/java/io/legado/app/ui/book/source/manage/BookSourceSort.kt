package io.legado.app.ui.book.source.manage

/** The orders a list of book sources can be shown in. */
enum class BookSourceSort {
    /**
     * Declaration order fixes each constant's ordinal, so reordering changes their ordinal values.
     */
    Default, Name, Url, Update, Respond
}
