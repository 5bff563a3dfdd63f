/*
 * Looks up the chapter title for one read record's book name and author, then stores it in the
 * given Compose state.
 */
package io.legado.app.ui.book.readRecord

import androidx.compose.runtime.MutableState
import io.legado.app.data.entities.readRecord.ReadRecord

class ChapterTitleLoader(
    private val viewModel: ReadRecordViewModel,
    private val record: ReadRecord,
    private val chapterTitle: MutableState<String>
) {
    suspend operator fun invoke() {
        val bookName = record.bookName
        // The state is written only after the suspending lookup returns.
        chapterTitle.value = viewModel.getChapterTitle(bookName, record.bookAuthor)
    }
}
