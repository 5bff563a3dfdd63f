/*
 * The book is stored in VideoPlaybackState before the chapters are posted, so the chapter
 * observers can read it.
 */
package io.legado.app.ui.video

import android.app.Application
import androidx.lifecycle.MutableLiveData
import io.legado.app.base.BaseViewModel
import io.legado.app.data.appDb
import io.legado.app.data.entities.BookChapter
import io.legado.app.model.VideoPlaybackState

/** Reads the played book and its chapters from the database. */
class VideoPlayerViewModel(application: Application) : BaseViewModel(application) {

    val chapters = MutableLiveData<List<BookChapter>>()

    fun loadBook(bookUrl: String) {
        launch {
            VideoPlaybackState.book = appDb.bookDao.getBook(bookUrl)
            // postValue can be called off the main thread.
            chapters.postValue(appDb.bookChapterDao.getChapterList(bookUrl))
        }
    }
}
