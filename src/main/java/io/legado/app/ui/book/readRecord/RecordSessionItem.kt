/*
 * Renders one reading session of the timeline as a card and builds its callbacks. Whether the card
 * is selected is read from the view model's selected keys, matched on device, book name and
 * author. The same triple is passed when a tap toggles selection or when selection starts. Outside
 * selection mode a tap opens the book by name and author.
 */
package io.legado.app.ui.book.readRecord

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import io.legado.app.data.entities.readRecord.ReadRecordSession

class RecordSessionItem(
    private val session: ReadRecordSession,
    private val index: Int,
    private val items: List<Any>,
    private val viewModel: ReadRecordViewModel,
    private val state: ReadRecordUiState,
    private val onSessionClick: (String, String) -> Unit,
    private val onSessionDelete: SessionDeleteHandler,
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // The index counts positions in the whole items list, so only the final row of that list
        // is marked last.
        val isSessionLast = index == items.lastIndex
        val isRecordExpanded = state.isRecordExpanded
        // Selected sessions are keyed by device, book name and author.
        val isRecordSelected = Triple(
            session.deviceId,
            session.bookName,
            session.bookAuthor,
        ) in viewModel.selectedKeys.value
        // The lambda is rebuilt only when the state, view model, session or click handler changes,
        // so the mode check reads the state captured at that time.
        val onPrimaryClick = remember(state, viewModel, session, onSessionClick) {
            {
                // In selection mode a tap selects (by device, name and author), else it opens the book.
                if (state.isSelectionMode) {
                    viewModel.toggleSelection(Triple(session.deviceId, session.bookName, session.bookAuthor))
                } else {
                    onSessionClick(session.bookName, session.bookAuthor)
                }
            }
        }
        val onToggleSelection = remember(state, viewModel, session) {
            { viewModel.startSelection(Triple(session.deviceId, session.bookName, session.bookAuthor)) }
        }
        val onDeleteRequest = remember(onSessionDelete, viewModel, session) {
            { onSessionDelete.onDelete(session) }
        }
        RecordSessionCard(
            session = session,
            isSessionLast = isSessionLast,
            viewModel = viewModel,
            isRecordExpanded = isRecordExpanded,
            isRecordSelected = isRecordSelected,
            onPrimaryClick = onPrimaryClick,
            onToggleSelection = onToggleSelection,
            onDeleteRequest = onDeleteRequest,
        )
    }
}
