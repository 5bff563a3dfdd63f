/*
 * Deletes every selected read record, then leaves selection mode and empties the selection.
 */
package io.legado.app.ui.book.readRecord

import io.legado.app.data.entities.readRecord.ReadRecord

class ClearRecordsTask(
    private val viewModel: ReadRecordViewModel
) {
    suspend operator fun invoke() {
        // Each selected entry is a triple whose three parts build the ReadRecord passed to the
        // repository delete.
        viewModel.selectedRecords.value.map {
            ReadRecord(it.first, it.second, it.third)
        }.forEach { record ->
            viewModel.repository.deleteReadRecord(record)
        }
        // The selection is reset only after all deletes finish, so a delete that throws leaves the
        // selection in place.
        viewModel.isSelectionMode.value = false
        viewModel.selectedRecords.value = emptyList()
    }
}
