/*
 * Fills a lazy list with one row per gallery item. It is passed as a list's content lambda and
 * reads the current items each time it runs. Each row gets the pickers, view model and context. It
 * also gets the shared selection, dialog and delete-target state, so any row can open the same
 * dialogs.
 */
package io.legado.app.ui.config.covergallery

import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import io.legado.app.data.entities.CoverGalleryGroup

class GalleryListContent(
    private val items: State<List<CoverGalleryItem>>,
    private val imagePicker: ManagedActivityResultLauncher<Array<String>, Uri?>,
    private val viewModel: CoverGalleryViewModel,
    private val context: Context,
    private val zipPicker: ManagedActivityResultLauncher<Array<String>, Uri?>,
    private val selectedGroupId: MutableLongState,
    private val dialogVisible: MutableState<Boolean>,
    private val groupNameState: MutableState<String>,
    private val editingGroup: MutableState<CoverGalleryGroup?>,
    private val deleteTarget: MutableState<DeleteTarget?>
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Read once, so the count, the keys and the row content all index the same list.
        val currentItems = items.value
        // Keys come from galleryItemId, so rows keep their state when items move. These ids must
        // be unique within the list, because lazy lists reject duplicate keys.
        scope.items(
            count = currentItems.size,
            key = { index -> currentItems[index].galleryItemId() },
            itemContent = { index -> GalleryListItem(
                    item = currentItems[index],
                    imagePicker = imagePicker,
                    viewModel = viewModel,
                    context = context,
                    zipPicker = zipPicker,
                    selectedGroupId = selectedGroupId,
                    dialogVisible = dialogVisible,
                    groupNameState = groupNameState,
                    editingGroup = editingGroup,
                    deleteTarget = deleteTarget) }
        )
    }
}
