/*
 * Adds an image from a content URI to a group through the view model's repository, passing the
 * application context.
 */
package io.legado.app.ui.config.covergallery

import android.content.Context
import android.net.Uri

class AddImageAction(
    private val viewModel: CoverGalleryViewModel,
    private val context: Context,
    private val groupId: Long,
    private val uri: Uri
) {
    suspend operator fun invoke() {
        viewModel.repository.addImage(context.applicationContext, groupId, uri)
    }
}
