package io.legado.app.ui.config.covergallery

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.legado.app.data.repository.CoverGalleryRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.b2_2
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn

class CoverGalleryViewModel : ViewModel() {
    val repository = CoverGalleryRepository()
    val searchText = MutableStateFlow("")
    /**
     * Null means no message to show. Import results are written here and read through the
     * read-only messages flow.
     */
    val messageSource = MutableStateFlow<CoverGalleryLabels?>(null)

    // Re-queries the repository whenever the search text changes
    val groups = searchText.flatMapLatest { query ->
        repository.flowGroupsWithImages(query)
    }.stateIn(viewModelScope, b2_2.a(2), emptyList())

    /**
     * Exposed read-only so only the actions write to messageSource.
     */
    val messages = messageSource.asStateFlow()

}
