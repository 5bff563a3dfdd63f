/*
 * Handles deleting a book source through a confirmation dialog. With caseIndex 0 it fills the
 * dialog with the source name, a no button and a yes button, and any other index performs the
 * deletion once yes is pressed.
 */
package io.legado.app.ui.main.explore

import android.content.DialogInterface
import dialogs.AlertScope
import io.legado.app.R
import io.legado.app.data.appDb
import io.legado.app.data.entities.BookSourcePart

class ExploreSourceDeleteHandler(val fragment: ExploreFragment, val bookSourcePart: BookSourcePart, val caseIndex: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val scope = value as AlertScope
                scope.setMessage(
                    fragment.getString(R.string.sure_del) + "\n" + bookSourcePart.bookSourceName
                )
                scope.noButton()
                // The yes button gets a new handler with index 1 that carries the same source, so
                // pressing yes reaches the delete branch.
                scope.yesButton(ExploreSourceDeleteHandler(fragment, bookSourcePart, 1))
                return Unit
            }
            else -> {
                value as DialogInterface
                // The delete runs through the view model's launch, not directly in this callback.
                fragment.viewModel.launch {
                    appDb.bookSourceDao.delete(bookSourcePart)
                }
                return Unit
            }
        }
    }
}
