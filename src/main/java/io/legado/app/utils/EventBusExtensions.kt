package io.legado.app.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

/** One live value per event tag; observers follow their owner's lifecycle. */
val eventValues = HashMap<String, MutableLiveData<Any>>()

@Suppress("UNCHECKED_CAST")
fun <T> LifecycleOwner.observeEvent(vararg tags: String, observer: (T) -> Unit) {
    tags.forEach { tag ->
        eventValues.getOrPut(tag) { MutableLiveData() }.observe(this) { observer(it as T) }
    }
}

/** Hands [value] to the observers of [tag]. */
fun postEvent(tag: String, value: Any) {
    // Observers get values on the main thread; of quick successive posts only the last arrives,
    // and late observers also get it.
    eventValues.getOrPut(tag) { MutableLiveData() }.postValue(value)
}
