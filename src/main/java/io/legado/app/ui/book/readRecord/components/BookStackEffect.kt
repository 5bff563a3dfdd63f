/*
 * Fetches each record's cover URL from the view model's repository and passes it to loadBitmap,
 * all on IO. The whole list is then written into the shared state at once, so index i always
 * belongs to list[i].
 */
package io.legado.app.ui.book.readRecord.components

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import io.legado.app.data.entities.readRecord.ReadRecord
import io.legado.app.ui.book.readRecord.ReadRecordViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Loads the covers of [list]'s books, in its order, off the main thread. */
suspend fun BookStackEffect(list: List<ReadRecord>, bitmapList: MutableState<List<Bitmap?>>, model: ReadRecordViewModel, context: Context) {
    bitmapList.value = withContext(Dispatchers.IO) {
        list.map { loadBitmap(context, model.repository.getCoverUrl(it.bookName, it.bookAuthor)) }
    }
}

