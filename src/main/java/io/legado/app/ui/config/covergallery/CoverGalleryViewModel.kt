/*
 * Holds the cover gallery's state and runs its edits. The search text drives the group list: each
 * change cancels the previous repository query and starts a new one, shared as a StateFlow that
 * starts as an empty list and runs only while observed. Every edit is launched in the view model
 * scope through run. That handler turns an uncaught failure into a dialog message. The action
 * classes reach the repository and the message flow through this view model.
 */
package io.legado.app.ui.config.covergallery

import androidx.lifecycle.ViewModel
import android.content.Context
import android.net.Uri
import androidx.lifecycle.viewModelScope
import io.legado.app.data.entities.CoverGalleryGroupWithImages
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import java.io.File
import io.legado.app.data.repository.CoverGalleryRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn

class CoverGalleryViewModel : ViewModel() {
    val repository = CoverGalleryRepository()
    val searchText = MutableStateFlow("")
    /**
     * Null means no message is showing; dismissMessage resets it to null.
     */
    val messageSource = MutableStateFlow<CoverGalleryLabels?>(null)

    // Re-queries the repository whenever the search text changes
    val groups = searchText.flatMapLatest { query ->
        repository.flowGroupsWithImages(query)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList())

    /**
     * Read-only view of the current message for the screen to observe.
     */
    val messages = messageSource.asStateFlow()

    /** A failed action that does not report by itself shows its message. */
    private val onError = CoroutineExceptionHandler { _, error ->
        messageSource.value = CoverGalleryLabels("操作失败", error.localizedMessage ?: error.toString())
    }

    private fun run(action: suspend () -> Unit) {
        viewModelScope.launch(onError) { action() }
    }

    fun updateSearchKey(key: String) {
        searchText.value = key
    }

    fun dismissMessage() {
        messageSource.value = null
    }

    /**
     * Names are trimmed before storing, so "  Covers " is saved as "Covers".
     */
    fun addGroup(name: String) = run { repository.addGroup(name.trim()) }

    fun renameGroup(groupId: Long, name: String) = run { RenameGroupAction(this, groupId, name.trim())() }

    fun deleteGroup(groupId: Long) = run { DeleteGroupAction(this, groupId)() }

    fun addImage(context: Context, groupId: Long, uri: Uri) = run { AddImageAction(this, context, groupId, uri)() }

    fun deleteImage(imageId: Long) = run { DeleteImageAction(this, imageId)() }

    /**
     * The callbacks receive the zip file or a failure text, because export failures are caught
     * inside the action and never reach onError.
     */
    fun exportZip(context: Context, group: CoverGalleryGroupWithImages, onZipReady: (File) -> Unit, onFailure: (String) -> Unit) =
        run { ExportZipAction(this, context, group, onZipReady, onFailure)() }

    fun importZip(context: Context, uri: Uri, onNoImage: (String) -> Unit) = run { ImportZipAction(this, context, uri, onNoImage)() }

}
