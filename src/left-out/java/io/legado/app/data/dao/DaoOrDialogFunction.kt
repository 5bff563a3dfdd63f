/*
 * Holds two callbacks picked by `$kind`. Kind 0 runs the RSS article query on the connection with
 * `$sort`, `$origin` and `$time`. Any other kind takes the dialog's edit text and imports it into
 * the bookshelf through the fragment's view model, passing `$time` along.
 */
package io.legado.app.data.dao

import androidx.sqlite.SQLiteConnection

import io.legado.app.databinding.DialogEditTextBinding
import io.legado.app.ui.main.bookshelf.BaseBookshelfFragment

import functions.LogClickHandler

class DaoOrDialogFunction(
    val `$time`: Long,
    val `$sort`: Any?,
    val `$kind`: Int,
    val `$origin`: Any?
) : LogClickHandler {
    override fun invoke(p0: Any?): Any? =
        when (`$kind`) {
        0 -> { // 0
            RssArticleDao_Impl.queryByOrigin(`$sort` as String, `$origin` as String, `$time`, p0 as SQLiteConnection)
        }

        else -> { // else
            val binding = `$sort` as DialogEditTextBinding
            val fragment = `$origin` as BaseBookshelfFragment
            val text = binding.editView.getText()
            val it = text?.toString()
            // A null Editable skips the import.
            if (it != null) {
                fragment.viewModel.importBookshelf(`$time`,it)
            }
            Unit
        }
    }
}
