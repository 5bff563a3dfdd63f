package io.legado.app.base

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import io.legado.app.help.coroutine.Coroutine
import kotlinx.coroutines.CoroutineScope

/** The app's view models, which know their application. */
open class BaseViewModel(application: Application) : AndroidViewModel(application) {

    /** Runs [block] off the main thread in the view model's scope; set its callbacks on the result. */
    fun <T> launch(block: suspend CoroutineScope.() -> T): Coroutine<T> = Coroutine(viewModelScope, block)
}
