package lib.base.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/** Hands each value the live data takes on to [onEvent] while [owner] is started. */
fun <T> LiveData<T>.observeEvent(owner: LifecycleOwner, onEvent: (T) -> Unit) {
    observe(owner, Observer { onEvent(it) })
}
